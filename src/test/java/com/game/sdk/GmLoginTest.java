/*
 * Drives the login flow end to end through a Host, which runs scripted commands (calls from the
 * game's script side, taps, typing, waits and server settings) and keeps everything printed so
 * assertions can search it with printed or count it with count. Every test starts on the login
 * screen that setUp opens. gm() gives the server-side API whose accounts map shows what the server
 * registered. The assertions check toasts, the N2J messages sent back to the game, the server
 * actions logged, and activity starts and finishes, so both the client and the server side of each
 * step are covered.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.game.sdk.reconstract.manager.FileUserInfoManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import standin.FreshLaunch;
import standin.GmApi;
import standin.Host;

/** The GM login from the game's loginAccessToken, from the start: each login screen, logout and the saved user, the
 * cancel path, the game's login reports and the role reports. */
@RunWith(FreshLaunch.class)
public class GmLoginTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // init runs first, then loginAccessToken, which brings up the login screen whose widgets
        // each test taps.
        host.run("js init {}");
        host.run("js loginAccessToken {}");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private GmApi gm() {
        // The API is looked up by the host name the SDK calls; the cast holds only while a GmApi
        // is registered under that name.
        return (GmApi) host.server.api("m.gamesdk.example");
    }

    @Test
    public void registerTellsWhatIsMissingAndLogsTheNewAccountIn() throws Exception {
        // Three attempts fail before the valid one: the code request with no phone typed, the
        // submit with a two-character password, and the submit with the typed code 000000. The
        // three toasts below check each refusal.
        host.run("tap bt_get_Vcode",
                "type et_login_entrance_user_phone_gm 13900001111",
                "type et_login_entrance_user_password_gm 12",
                "tap tv_login_and_register_btn_gm",
                "type et_login_entrance_user_password_gm secret123",
                "tap bt_get_Vcode",
                "type et_login_entrance_user_Vcode_gm 000000",
                "tap tv_login_and_register_btn_gm");
        assertTrue(host.printed("TOAST 请输入手机号"));
        assertTrue(host.printed("TOAST 密码为6-20位字母、数字或下划线"));
        assertTrue(host.printed("TOAST 验证码错误"));
        // None of the failed attempts reached account creation on the server.
        assertTrue(gm().accounts.isEmpty());
        // The code command fills the field with the code the server sent to that phone, so this
        // submit passes.
        host.run("code et_login_entrance_user_Vcode_gm 13900001111", "tap tv_login_and_register_btn_gm");
        // Only one account exists at this point, so the first value in the map is the new one.
        GmApi.Account account = gm().accounts.values().iterator().next();
        assertEquals("13900001111", account.phone);
        assertEquals("secret123", account.password);
        // The token value sits between these two fragments, so only the message's start and end
        // are matched.
        assertTrue(host.printed("N2J {\"event\":\"loginAccessToken\",\"data\":{\"accessToken\":\""));
        assertTrue(host.printed("\"msg\":\"登录成功\",\"status\":1}}"));
        // A heartbeat is sent once the login succeeds.
        assertTrue(host.printed("action=system.heartbeat"));
        assertTrue(host.printed("FINISH com.game.sdk.reconstract.ui.UserActivity"));
    }

    @Test
    public void logoutFromTheUserCenterRestartsAndTheSavedUserLogsInByToken() throws Exception {
        // Switches to the phone-code screen, logs in, then opens the floating ball's user center
        // and changes the account; the wait gives the logout time to restart the app.
        host.run("tap tv_back_to_phone_login",
                "type et_login_entrance_phone_gm 13900002222",
                "tap bt_get_Vcode",
                "code et_login_entrance_user_Vcode_gm 13900002222",
                "tap tv_login_btn_gm",
                "tap ll_float_small_whole",
                "tap user_center_change_account",
                "wait 500");
        assertTrue(host.printed("SERVICE com.garrolin.modo.gm.killSelfService started"));
        assertTrue(org.robolectric.shadows.ShadowProcess.wasKilled(android.os.Process.myPid()));
        // Counts include the first launch, so two means MainActivity was started once more after
        // the process was killed.
        assertEquals(2, host.count("START com.garrolin.modo.gm.MainActivity"));
        // Repeats what the relaunched game does; show prints the current screen so its widgets can
        // be matched.
        host.run("js init {}", "js loginAccessToken {}", "show");
        assertTrue(host.printed("fragment com.game.sdk.reconstract.ui.SpecialLoginFragment"));
        assertTrue(host.printed("tv_special_login_by_already_count TextView \"13900002222\""));
        // The wait lets the saved user's automatic token login fire without any tap.
        host.run("wait 3500");
        assertTrue(host.printed("action=user.token_login"));
        // Two success messages in all: the phone login and the token login.
        assertEquals(2, host.count("N2J {\"event\":\"loginAccessToken\""));
        // The token login reused the existing account instead of registering another.
        assertEquals(1, gm().accounts.size());
    }

    /** The saved user's token has expired: the phone-code login, whose popup offers the saved accounts. */
    @Test
    public void expiredSavedTokenLeadsToThePopupWhichPicksAndDeletesAndThePhoneLogsInAgain() throws Exception {
        // Same logout as the test above; then the server marks tokens expired before the game asks
        // to log in again, so the automatic token login is refused.
        host.run("tap tv_back_to_phone_login",
                "type et_login_entrance_phone_gm 13900002222",
                "tap bt_get_Vcode",
                "code et_login_entrance_user_Vcode_gm 13900002222",
                "tap tv_login_btn_gm",
                "tap ll_float_small_whole",
                "tap user_center_change_account",
                "wait 500",
                "server gm.tokens expired",
                "js init {}",
                "js loginAccessToken {}",
                "wait 3500");
        assertTrue(host.printed("TOAST 登录已失效，请重新登录"));
        // Opens the saved-accounts popup, prints it, picks its entry and prints the screen again.
        host.run("tap gm_rl_login_entrance_username_pull_info",
                "show",
                "tap ll_login_list_item_select_view_guaimao",
                "show");
        // The popup listed the saved phone once, and picking it filled the phone field.
        assertEquals(1, host.count("tv_login_list_item_select_view_guaimao TextView \"13900002222\""));
        assertTrue(host.printed("et_login_entrance_phone_gm EditText \"13900002222\""));
        // The item's delete button removes the saved user from the file store.
        host.run("tap gm_rl_login_entrance_username_pull_info", "tap imgbtn_login_list_item_select_view_guaimao");
        assertTrue(FileUserInfoManager.getInstance().getUserList().isEmpty());
        host.run("tap gm_rl_login_entrance_username_pull_info", "show");
        // count is cumulative over all output, so staying at one means the reopened popup no
        // longer lists the deleted phone.
        assertEquals(1, host.count("tv_login_list_item_select_view_guaimao TextView \"13900002222\""));
        host.run("tap bt_get_Vcode", "code et_login_entrance_user_Vcode_gm 13900002222", "tap tv_login_btn_gm");
        assertEquals(2, host.count("N2J {\"event\":\"loginAccessToken\""));
        assertEquals(1, gm().accounts.size());
        // The new phone-code login saved the phone as the last user again.
        assertEquals("13900002222", FileUserInfoManager.getInstance().getLastUser().phone);
    }

    @Test
    public void quickLoginShowsTheSecurityHintAndLogsAGuestIn() throws Exception {
        // The protocol link opens a WebView page; the back button below leaves it.
        host.run("tap tv_back_to_phone_login", "tap tv_login_entrance_read_protocol", "show");
        assertTrue(host.printed("wv_user_center_login_entrance_protocol WebView"));
        host.run("tap rl_back_gm", "tap ll_quick_login", "show");
        assertTrue(host.printed("fragment com.game.sdk.reconstract.ui.SecurityHintFragment"));
        // Confirming the hint sends a fast_login, which creates a guest account on the server.
        host.run("tap tv_to_login");
        assertTrue(host.printed("action=user.fast_login"));
        assertTrue(gm().accounts.values().iterator().next().guest);
        assertTrue(host.printed("\"msg\":\"登录成功\",\"status\":1}}"));
    }

    @Test
    public void backOnTheLoginScreenCancelsAndTheAppsReturnAsksAgain() throws Exception {
        // Back on the login screen cancels it; the second loginAccessToken sent right after does
        // not reopen the screen.
        host.run("back", "js loginAccessToken {}", "wait 500");
        assertTrue(host.printed("FINISH com.game.sdk.reconstract.ui.UserActivity"));
        assertFalse(host.printed("N2J {\"event\":\"loginAccessToken\""));
        assertEquals(1, host.count("START com.game.sdk.reconstract.ui.UserActivity"));
        // Bringing MainActivity back is what opens the login screen a second time.
        host.run("open MainActivity", "wait 500");
        assertEquals(2, host.count("START com.game.sdk.reconstract.ui.UserActivity"));
    }

    @Test
    public void gameLoginReportsShowTheEntryTextAndTheFailDialog104() throws Exception {
        // The game reports its own login result after the screen was cancelled: success shows the
        // entry text, failure shows the dialog with code 104.
        host.run("back", "js loginAccessTokenSuccess {}", "show");
        assertTrue(host.printed("tips_tv TextView \"正在进入游戏\""));
        host.run("js loginAccessTokenFail {\"msg\":\"token rejected\"}", "show");
        assertTrue(host.printed("txt_msg TextView \"账号登录失败，请重启或者联系客服！错误码104\""));
    }

    @Test
    public void roleReportsReachTheGmAndModoServers() throws Exception {
        // Registers and logs in a phone account, then reports account creation and account login.
        host.run("type et_login_entrance_user_phone_gm 13900003333",
                "type et_login_entrance_user_password_gm secret123",
                "tap bt_get_Vcode",
                "code et_login_entrance_user_Vcode_gm 13900003333",
                "tap tv_login_and_register_btn_gm",
                "js modoAccountCreate {\"accountId\":\"10001\"}",
                "js modoAccountLogin {}");
        // The role fields shared by the three role reports below.
        String role = "\"roleId\":\"7001\",\"roleName\":\"勇者\",\"zoneId\":\"3\",\"zoneName\":\"三区\"";
        // The dataType values 2, 3 and 5 tag creation, level change and game entry; modoRoleLogin
        // goes on to the platform server with its own field names.
        host.run("js modoRoleCreate {\"event\":\"modoRoleCreate\",\"data\":{\"dataType\":\"2\",\"roleLevel\":\"1\"," + role + "}}",
                "js modoSetRoleLevel {\"event\":\"modoSetRoleLevel\",\"data\":{\"dataType\":\"3\",\"roleLevel\":\"12\"," + role + "}}",
                "js modoEnterGame {\"event\":\"modoEnterGame\",\"data\":{\"dataType\":\"5\",\"roleLevel\":\"12\"," + role + "}}",
                "js modoRoleLogin {\"roleId\":7001,\"roleName\":\"勇者\",\"roleServer\":\"三区\",\"roleLevel\":12,"
                        + "\"createTime\":\"1700000000\"}");
        assertTrue(host.printed("N2J {\"event\":\"modoRoleCreate\",\"data\":{\"status\":\"1\"}}"));
        assertTrue(host.printed("N2J {\"event\":\"modoSetRoleLevel\",\"data\":{\"status\":\"1\"}}"));
        assertTrue(host.printed("N2J {\"event\":\"modoEnterGame\",\"data\":{\"status\":\"1\"}}"));
        // Each of the three reports with dataType sends an update_role carrying game_level; the ts
        // form is a separate request.
        assertEquals(3, host.count("action=system.update_role, game_level="));
        assertTrue(host.printed("action=system.update_role, ts="));
        assertTrue(host.printed("game_id=1001, status=1}"));
        assertTrue(host.printed("game_id=1001, status=2}"));
        GmApi.Account account = gm().accounts.values().iterator().next();
        // The server account holds the level and name from the latest report, 12.
        assertEquals(12, account.level);
        assertEquals("勇者", account.roleName);
        // The account events get no answer back to the game.
        assertFalse(host.printed("N2J {\"event\":\"modoAccount"));
        assertTrue(host.printed("SERVER POST official.platform.example/role/add {appId=10001, roleId=7001"));
        // The createTime given by the game is posted as roleTime.
        assertTrue(host.printed("roleTime=1700000000"));
    }
}
