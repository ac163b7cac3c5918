package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.FreshLaunch;
import standin.Host;

/** The GM user center from the float window after a login, and its account screens. */
@RunWith(FreshLaunch.class)
public class GmUserCenterTest {
    private static final String PHONE = "13900001111";
    private final Host host;

    public GmUserCenterTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /** The float window's ball shows over the game and opens the portrait center: name, masked ID, dots from the server,
     * version; the VIP service row stays hidden below VIP 6. */
    @Test
    public void floatWindowOpensTheCenterWithNameIdDotsAndVersion() throws Exception {
        register();
        assertTrue(shown("ll_float_small_whole"));
        assertTrue(((android.widget.ImageView) view("floating_front")).getDrawable() != null);
        String token = null;
        for (String line : host.out) {
            token = line.startsWith("N2J {\"event\":\"loginAccessToken\"") ? line.split("\"")[9] : token;
        }
        assertTrue(gm("action=user.bind_idcard&name=张三&id_no=110105199001011234&token=" + token)
                .contains("\"status\":true"));
        host.run("tap ll_float_small_whole");
        assertEquals("com.game.sdk.reconstract.ui.UserCenterFragment", fragment());
        assertTrue(host.printed("SERVER POST m.gamesdk.example/api/index.php {action=user.new_status"));
        host.run("wait 1100");
        assertEquals(PHONE, text("tv_user_info_name_gm"));
        assertEquals("(已认证:110***4)", text("tv_user_center_is_verified"));
        assertEquals("v1.0.0", text("view_usercenter_version_code"));
        assertTrue(shown("iv_user_center_news_hint") && shown("iv_user_center_gifts_hint")
                && shown("iv_user_center_activity_hint"));
        assertFalse(shown("ll_user_center_call_vipkf"));
        host.run("tap rl_user_center_close_gm");
        assertEquals("com.garrolin.modo.gm.MainActivity", host.top().getClass().getName());
    }

    /** Turned to landscape the center is the landscape one; turned back, the portrait one. */
    @Test
    public void landscapeCenterAndRotation() throws Exception {
        host.run("turn landscape");
        register();
        host.run("tap ll_float_small_whole");
        assertEquals("com.game.sdk.reconstract.ui.LandUserCenterFragment", fragment());
        assertEquals(PHONE, text("tv_user_info_name_gm"));
        host.run("tap rl_user_info_gm");
        assertEquals("com.game.sdk.reconstract.ui.NewUserCenterDetailActivity", host.top().getClass().getName());
        host.run("back");
        host.run("turn portrait");
        assertEquals("com.game.sdk.reconstract.ui.UserCenterFragment", fragment());
    }

    /** A guest's detail offers to bind a phone instead of changing it, and no password change. */
    @Test
    public void guestDetailBindsAPhone() throws Exception {
        guest();
        host.run("tap ll_float_small_whole");
        host.run("tap bt_user_info_gm");
        assertEquals("手机绑定", text("tv_change_phone_btn_gm"));
        assertFalse(shown("tv_change_password_btn_gm"));
        host.run("tap tv_change_phone_btn_gm");
        assertEquals("com.game.sdk.reconstract.ui.NewBindPhoneFragment", fragment());
    }

    /** The detail's change password finds the password back by SMS; a short phone gets no code and a wrong
     * code changes nothing; then the new password logs in and the old one no longer does. */
    @Test
    public void changePasswordBySmsCodeAndTheNewPasswordLogsIn() throws Exception {
        register();
        host.run("tap ll_float_small_whole");
        host.run("tap bt_user_info_gm");
        assertEquals(PHONE, text("tv_user_info_name_gm"));
        host.run("tap tv_change_password_btn_gm");
        host.run("type et_login_entrance_user_phone_gm 1390000111");
        host.run("tap v_code_send_button");
        assertTrue(host.printed("TOAST 请输入手机号"));
        host.run("type et_login_entrance_user_phone_gm " + PHONE);
        host.run("type et_login_entrance_user_password_gm newpass456");
        host.run("tap v_code_send_button");
        host.run("type et_v_code_gm 000000");
        host.run("tap tv_find_back_password_btn_gm");
        assertTrue(host.printed("TOAST 验证码错误"));
        assertEquals("com.game.sdk.reconstract.ui.RegistFragmentFromCenter", fragment());
        host.run("code et_v_code_gm " + PHONE);
        host.run("tap tv_find_back_password_btn_gm");
        assertEquals("com.game.sdk.reconstract.ui.ResetPasswordSuccess", fragment());
        assertTrue(login(PHONE, "newpass456").contains("\"status\":true"));
        assertTrue(login(PHONE, "secret123").contains("账号或密码错误"));
    }

    /** A guest's switch account shows the security hint; binding a phone there (a wrong code first) tells the
     * center, which then shows the phone. */
    @Test
    public void guestBindsAPhoneFromTheSecurityHintAndTheCenterShowsIt() throws Exception {
        guest();
        host.run("tap ll_float_small_whole");
        assertTrue(text("tv_user_info_name_gm").startsWith("GM_"));
        host.run("tap user_center_change_account");
        assertEquals("com.game.sdk.reconstract.ui.UserCenterSecurityHintFragment", fragment());
        host.run("tap tv_to_bind_phone");
        host.run("type et_login_entrance_user_phone_gm 13900003333");
        host.run("type et_login_entrance_user_password_gm guest123");
        host.run("tap v_code_send_button");
        host.run("type et_v_code_gm 000000");
        host.run("tap tv_find_back_password_btn_gm");
        assertTrue(host.printed("TOAST 验证码错误"));
        host.run("code et_v_code_gm 13900003333");
        host.run("tap tv_find_back_password_btn_gm");
        assertTrue(host.printed("TOAST 手机绑定成功"));
        assertEquals("手机绑定成功", text("tv_bind_phone_result_tips_gm"));
        host.run("back");
        assertEquals("com.game.sdk.reconstract.ui.UserCenterSecurityHintFragment", fragment());
        host.run("tap rl_close_gm");
        host.run("wait 1100");
        assertEquals("13900003333", text("tv_user_info_name_gm"));
        assertTrue(login("13900003333", "guest123").contains("\"status\":true"));
    }

    /** "Log out anyway" on the security hint closes the center and logs out, which restarts the app. */
    @Test
    public void securityHintLogsOutAnyway() throws Exception {
        guest();
        host.run("tap ll_float_small_whole");
        host.run("tap user_center_change_account");
        host.run("tap tv_to_login");
        assertTrue(host.printed("FINISH com.game.sdk.reconstract.ui.UserActivity"));
        assertTrue(host.printed("SERVICE com.garrolin.modo.gm.killSelfService started"));
    }

    /** The bound phone changes in three steps (a wrong code on the old phone first); the center shows the new
     * phone, which now logs in. */
    @Test
    public void changeTheBoundPhoneInThreeSteps() throws Exception {
        register();
        host.run("tap ll_float_small_whole");
        host.run("tap bt_user_info_gm");
        host.run("tap tv_change_phone_btn_gm");
        host.run("type et_change_bind_phone_gm " + PHONE);
        host.run("tap v_code_send_button");
        host.run("type et_v_code_gm 000000");
        host.run("tap tv_next_btn_gm");
        assertTrue(host.printed("TOAST 验证码错误"));
        assertEquals("com.game.sdk.reconstract.ui.NewChangeBindPhoneFragment", fragment());
        host.run("code et_v_code_gm " + PHONE);
        host.run("tap tv_next_btn_gm");
        host.run("type et_change_bind_phone_gm 1390000222");
        host.run("tap tv_next_btn_gm");
        assertTrue(host.printed("TOAST 请输入正确手机号"));
        host.run("type et_change_bind_phone_gm 13900002222");
        host.run("tap tv_next_btn_gm");
        assertEquals("13900002222", text("tv_change_bind_new_phone_gm_gm"));
        host.run("tap v_code_send_button");
        host.run("code et_change_bind_code_gm 13900002222");
        host.run("tap tv_finish_btn_gm");
        assertEquals("com.game.sdk.reconstract.ui.NewChangeBindSuccessFragment", fragment());
        host.run("tap rl_close_gm");
        host.run("wait 1100");
        assertEquals("com.game.sdk.reconstract.ui.UserActivity", host.top().getClass().getName());
        assertEquals("13900002222", text("tv_user_info_name_gm"));
        assertTrue(login("13900002222", "secret123").contains("\"status\":true"));
    }

    /** A wrong code for the new phone ends on the fail page with the server's reason; the phone stays. */
    @Test
    public void wrongCodeForTheNewPhoneShowsTheFailPage() throws Exception {
        register();
        host.run("tap ll_float_small_whole");
        host.run("tap bt_user_info_gm");
        host.run("tap tv_change_phone_btn_gm");
        host.run("type et_change_bind_phone_gm " + PHONE);
        host.run("tap v_code_send_button");
        host.run("code et_v_code_gm " + PHONE);
        host.run("tap tv_next_btn_gm");
        host.run("type et_change_bind_phone_gm 13900002222");
        host.run("tap tv_next_btn_gm");
        host.run("tap v_code_send_button");
        host.run("type et_change_bind_code_gm 000000");
        host.run("tap tv_finish_btn_gm");
        assertEquals("com.game.sdk.reconstract.ui.NewChangeBindFailFragment", fragment());
        assertEquals("验证码错误", text("tv_gm_fail_hint"));
        assertTrue(login(PHONE, "secret123").contains("\"status\":true"));
    }

    /** The game's login, registering the phone with the code the server sends (stubs/login.script). */
    private void register() throws Exception {
        host.run("wait 500");
        host.run("js init {}");
        host.run("js loginAccessToken {}");
        host.run("type et_login_entrance_user_phone_gm " + PHONE);
        host.run("type et_login_entrance_user_password_gm secret123");
        host.run("tap bt_get_Vcode");
        host.run("code et_login_entrance_user_Vcode_gm " + PHONE);
        host.run("tap tv_login_and_register_btn_gm");
    }

    /** The game's login as a guest (quick login), an account without a phone. */
    private void guest() throws Exception {
        host.run("wait 500");
        host.run("js init {}");
        host.run("js loginAccessToken {}");
        host.run("tap tv_back_to_phone_login");
        host.run("tap ll_quick_login");
        host.run("tap tv_to_login");
    }

    /** Another client logs in on the GM server with a password. */
    private String login(String name, String password) throws Exception {
        return gm("action=user.login&username=" + name + "&password=" + password);
    }

    /** Another client's request to the GM server. */
    private String gm(String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/m.gamesdk.example/api/index.php")
                .openConnection(Proxy.NO_PROXY);
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            in.transferTo(body);
        }
        return body.toString("UTF-8");
    }

    /** The shown fragment of the top activity (the last one added that is visible). */
    private String fragment() {
        String name = null;
        for (Fragment f : ((FragmentActivity) host.top()).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                name = f.getClass().getName();
            }
        }
        return name;
    }

    private View view(String idName) {
        int id = host.top().getResources().getIdentifier(idName, "id", host.top().getPackageName());
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View v = d != null && d.isShowing() ? d.findViewById(id) : null;
        return v != null ? v : shownIn(host.top().getWindow().getDecorView(), id);
    }

    private static View shownIn(View v, int id) {
        if (v.getId() == id && v.isShown()) {
            return v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View found = shownIn(((android.view.ViewGroup) v).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private String text(String idName) {
        return ((TextView) view(idName)).getText().toString();
    }

    private boolean shown(String idName) {
        return view(idName) != null;
    }
}
