/*
 * Real-name tests, each with its own Host closed in finally: binding from the user center, refused
 * ID numbers, the heartbeat's timing, the server's warning and ban sent with the heartbeat, a
 * minor's play-time limits, and pay gated on a real name. LOGIN runs init and registers a phone
 * account, so every test starts logged in. text reads a TextView by its resource name from the
 * dialog on screen, or from the top activity when no dialog shows. Waits advance the runner's
 * clock, so the heartbeat and its server events arrive at set times.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Message;
import android.widget.TextView;

import com.game.sdk.reconstract.presenter.UserModel;
import com.gm88.gmcore.GM;
import com.gm88.gmcore.GmListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import standin.FreshLaunch;
import standin.Host;

/** From the start: real name (forms, center, pay), the heartbeat, its warning and ban, play-time limits. */
@RunWith(FreshLaunch.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GmRealNameTest {
    /**
     * The full launch and registration script, run before each test's own steps.
     */
    private static final String[] LOGIN = {"wait 500", "js init {}", "js loginAccessToken {}",
            "type et_login_entrance_user_phone_gm 13900001111", "type et_login_entrance_user_password_gm secret123",
            "tap bt_get_Vcode", "code et_login_entrance_user_Vcode_gm 13900001111", "tap tv_login_and_register_btn_gm"};

    private static String text(Host host, String id) {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dialog on screen takes precedence; a dialog that was dismissed falls back to the top
        // activity's window.
        android.view.View root = d != null && d.isShowing() ? d.getWindow().getDecorView() : host.top().getWindow().getDecorView();
        // The id is resolved by name in the app's package, so a misspelt name gives no view and
        // the call fails.
        return ((TextView) root.findViewById(host.top().getResources().getIdentifier(id, "id", "com.garrolin.modo.gm"))).getText().toString();
    }

    private static boolean dialogShown() {
        // False both when no dialog was made and when the latest was dismissed.
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    @Test
    public void bindingFromTheCenterVerifiesTheAccountAndTellsTheGame609() throws Exception {
        Host host = new Host();
        try {
            host.run(LOGIN);
            // the game's listener, as ModoUtil set it, sees every code
            final GmListener game = ReflectionHelpers.getStaticField(GM.class, "mGameListener");
            final List<String> codes = new ArrayList<>();
            GM.setListener(new GmListener() {
                @Override
                public void onCallBack(Message msg) {
                    // Codes are recorded as what:obj.
                    codes.add(msg.what + ":" + msg.obj);
                    game.onCallBack(msg);
                }
            });
            host.run("tap ll_float_small_whole", "tap ll_user_center_name_verify");
            assertEquals("com.game.sdk.reconstract.ui.BindIdCardActivity", host.top().getClass().getName());
            host.run("type et_bind_id_name_gm 张三", "type et_bind_id_gm 11010519491231002X", "tap tv_bind_id_btn_gm");
            // The bind request goes out with the code and phone fields empty.
            assertTrue(host.printed("id_no=11010519491231002X, code=, phone=, name=张三, action=user.bind_idcard"));
            // The game received code 609 with the value 603.
            assertTrue(codes.contains("609:603"));
            // the form's close leaves it once the account is verified
            host.run("tap rl_close_gm");
            assertEquals("com.game.sdk.reconstract.ui.UserActivity", host.top().getClass().getName());
            // Closes the user center and opens it again so it shows the new state; the wait lets
            // it load.
            host.run("tap rl_user_center_close_gm", "tap ll_float_small_whole", "wait 1000");
            // The ID number shows masked.
            assertEquals("(已认证:110***X)", text(host, "tv_user_center_is_verified"));
            host.run("tap ll_user_center_name_verify");
            // A verified account opens the bound-ID page instead of the form.
            assertEquals("com.game.sdk.reconstract.ui.IsBindedIdCardActivity", host.top().getClass().getName());
            assertEquals("姓名：张三", text(host, "tv_name_gm"));
        } finally {
            host.close();
        }
    }

    @Test
    public void rejectedIdNumbers() throws Exception {
        Host host = new Host();
        try {
            host.run(LOGIN);
            host.run("tap ll_float_small_whole", "tap ll_user_center_name_verify", "type et_bind_id_name_gm 张三");
            // a wrong check digit: the form's message, nothing sent
            host.run("type et_bind_id_gm 11010519491231002Y", "tap tv_bind_id_btn_gm");
            assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
            assertFalse(host.printed("action=user.bind_idcard"));
            // a 15-digit number passes the form, the server refuses it: the fail page, back to the form
            host.run("type et_bind_id_gm 110105491231002", "tap tv_bind_id_btn_gm");
            assertEquals("认证失败", text(host, "tv_gm_fail_hint"));
            host.run("tap rl_back_gm");
            assertTrue(host.top().findViewById(host.top().getResources().getIdentifier("et_bind_id_gm", "id",
                    "com.garrolin.modo.gm")).isShown());
            // The refusal leaves the account still needing a binding.
            assertTrue(UserModel.getInstance().isNeedBindIdCardInfo());
        } finally {
            host.close();
        }
    }

    @Test
    public void heartbeatEvery60SecondsOfTheRunnersClock() throws Exception {
        Host host = new Host();
        try {
            host.run(LOGIN);
            // The login sends the first heartbeat at once.
            assertEquals(1, host.count("action=system.heartbeat"));
            host.run("wait 59000");
            // None more during the next 59 seconds.
            assertEquals(1, host.count("action=system.heartbeat"));
            host.run("wait 1000");
            assertEquals(2, host.count("action=system.heartbeat"));
            host.run("wait 60000");
            // Then one every 60 seconds: the third at 120 seconds.
            assertEquals(3, host.count("action=system.heartbeat"));
        } finally {
            host.close();
        }
    }

    @Test
    public void warningFromTheServerShowsAndDismisses() throws Exception {
        Host host = new Host();
        try {
            host.run(LOGIN);
            // The server's event of type 1 rides on the next heartbeat, which the 60-second wait
            // brings.
            host.run("server gm.event_type 1", "server gm.event_title 警告", "server gm.event_message 您的账号存在违规行为");
            host.run("wait 60000");
            assertEquals("警告", text(host, "gm_dialog_role_caveat_or_selnum_title"));
            assertEquals("您的账号存在违规行为", text(host, "gm_dialog_role_caveat_or_selnum_message"));
            host.run("tap gm_tv_close_dialog");
            assertFalse(dialogShown());
            // Closing a warning keeps the player logged in.
            assertTrue(UserModel.getInstance().isLogin());
        } finally {
            host.close();
        }
    }

    @Test
    public void banFromTheServerLogsOutToTheLoginScreen() throws Exception {
        Host host = new Host();
        try {
            host.run(LOGIN);
            // Type 2 with the next heartbeat is a ban.
            host.run("server gm.event_type 2", "server gm.event_title 封号", "server gm.event_message 永久封号处理");
            host.run("wait 60000");
            assertEquals("封号", text(host, "gm_dialog_role_caveat_or_selnum_title"));
            // Counted before the close, since the login screen may already have been started
            // earlier.
            int logins = host.count("START com.game.sdk.reconstract.ui.UserActivity Bundle[{data_for_user_activity_view_type=1}]");
            host.run("tap gm_tv_close_dialog");
            assertFalse(UserModel.getInstance().isLogin());
            // the login screen again (and the logout's code 300 restarts the app, as at any logout)
            assertEquals(logins + 1, host.count("START com.game.sdk.reconstract.ui.UserActivity Bundle[{data_for_user_activity_view_type=1}]"));
        } finally {
            host.close();
        }
    }

    @Test
    public void playTimeLimitsOfAVerifiedMinor() throws Exception {
        // the device's clock at noon, inside the hours minors may play
        int hour = java.time.ZonedDateTime.now(java.time.ZoneOffset.UTC).getHour();
        // The offset makes the local hour 12: at 03:00 UTC the offset is +9, giving local noon.
        TimeZone.setDefault(TimeZone.getTimeZone(java.time.ZoneOffset.ofHours(12 - hour)));
        Host host = new Host();
        try {
            host.run(LOGIN);
            // Binds an ID number of a minor and returns to the game.
            host.run("tap ll_float_small_whole", "tap ll_user_center_name_verify", "type et_bind_id_name_gm 张三",
                    "type et_bind_id_gm 110105201201010015", "tap tv_bind_id_btn_gm", "back", "tap rl_user_center_close_gm");
            // The server reports this much played time on the next heartbeat.
            host.run("server gm.playSeconds 4440", "wait 60000");
            assertEquals("根据规定未成年人累计游玩时长不可超过90分钟，您还可游玩15分钟", text(host, "gm_realname_tips_info"));
            host.run("tap gm_realname_tips_right");
            // The right button only dismisses the tip and returns to the game.
            assertEquals("com.garrolin.modo.gm.MainActivity", host.top().getClass().getName());
            // A later total that reaches the limit brings the stop message, and the button quits
            // the game.
            host.run("server gm.playSeconds 5340", "wait 60000");
            assertEquals("您已累计游玩时间1.5小时，请休息下，明天再来！", text(host, "gm_realname_tips_info"));
            assertEquals("退出游戏", text(host, "gm_realname_tips_right"));
        } finally {
            host.close();
        }
    }

    @Test
    public void leavingTheFormTheHeartbeatOpenedShowsTheTips() throws Exception {
        Host host = new Host();
        try {
            host.run(LOGIN);
            // as GameInfoManager starts it when an unverified player's time is up
            host.run("open BindIdCardActivity from=int:1101", "tap rl_close_gm");
            assertEquals("未经过实名认证无法进行游戏！", text(host, "gm_realname_tips_info"));
            assertEquals("退出", text(host, "gm_realname_tips_left"));
            // The right button goes back to the form rather than quitting.
            host.run("tap gm_realname_tips_right");
            assertTrue(host.top().findViewById(host.top().getResources().getIdentifier("et_bind_id_gm", "id",
                    "com.garrolin.modo.gm")).isShown());
        } finally {
            host.close();
        }
    }

    @Test
    public void payAsksForTheRealNameTheServerRequiresThenPays() throws Exception {
        Host host = new Host();
        try {
            host.run("server gm.forcedVerified 2");
            host.run(LOGIN);
            // A 6-coin pay with Alipay while the server requires a real name.
            host.run("js pay {\"data\":{\"productName\":\"钻石\",\"coins\":6.0}}", "tap piv_pay_info_channel_item_alipay_guaimao");
            assertEquals("com.game.sdk.reconstract.ui.BindIdCardActivity", host.top().getClass().getName());
            assertFalse(host.printed("action=pay.alipay"));
            host.run("type et_bind_id_name_gm 张三", "type et_bind_id_gm 11010519491231002X", "tap tv_bind_id_btn_gm",
                    "back", "wait 500");
            // Binding, then back, returns to the pay screen and runs the pay that was held.
            assertEquals("com.game.sdk.reconstract.ui.PurchaseActivity", host.top().getClass().getName());
            assertTrue(host.printed("action=pay.alipay"));
        } finally {
            host.close();
        }
    }
}
