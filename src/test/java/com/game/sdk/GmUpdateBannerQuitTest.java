/*
 * Drives the GM SDK end to end through the scripted Host under the FreshLaunch runner, checking
 * what the host printed, the views of the latest dialog, files on disk and Robolectric shadows.
 * Each test builds its own Host, picks a server scenario with a "server" command before the game's
 * token call that triggers the SDK, and closes the host in finally so a failed assertion still
 * releases it. The two helpers are shared: login replays the phone, password and code
 * registration, and text reads a view from the most recent dialog. The crash test instead calls
 * the SDK's handler directly on its own thread and inspects the log file, process and toast it
 * leaves.
 */
package com.game.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.webkit.WebView;

import com.game.sdk.reconstract.ui.InnerBrowserFragment;
import com.game.sdk.reconstract.ui.SDKInitActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import standin.FreshLaunch;
import standin.Host;

/** The GM SDK's update prompt, start-up banner, data plugin and crash capture from the start. */
@RunWith(FreshLaunch.class)
public class GmUpdateBannerQuitTest {

    /** The game's login: a phone registered with the code the server sends (stubs/login.script). */
    private static void login(Host host) throws Exception {
        // The game's token call opens the SDK login screen; the steps below fill it in the order
        // the screen needs: phone, password, code request, code, submit.
        host.run("js loginAccessToken {}");
        host.run("type et_login_entrance_user_phone_gm 13900001111");
        host.run("type et_login_entrance_user_password_gm secret123");
        // The code request must come before the next step, because the "code" command types the
        // code the server issued for this phone.
        host.run("tap bt_get_Vcode");
        host.run("code et_login_entrance_user_Vcode_gm 13900001111");
        host.run("tap tv_login_and_register_btn_gm");
    }

    /** The text of that view in the dialog shown last. */
    private static String text(String id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The id is looked up by name in the game's package, so views are found without the R
        // class; only the most recent dialog is searched, so callers must read it before another
        // dialog opens.
        int res = d.getContext().getResources().getIdentifier(id, "id", "com.garrolin.modo.gm");
        return ((android.widget.TextView) d.findViewById(res)).getText().toString();
    }

    @Test
    public void newVersionIsDownloadedWithItsProgressAndOffered() throws Exception {
        Host host = new Host();
        try {
            // The scenario is set before the token call, so the version check already sees a new
            // version and opens the init screen with view type 1.
            host.run("server gm.version new");
            host.run("js loginAccessToken {}");
            assertTrue(host.printed("START com.game.sdk.reconstract.ui.SDKInitActivity Bundle[{data_for_init_view_type=1}]"));
            host.run("tap iv_download_tips_confirm_guaimao");
            assertTrue(host.printed("SERVER GET cdn.example/app/update.apk -> 200"));
            assertTrue(host.printed("DOWNLOAD 0 16460/65842"));
            // By the time the tap's run returns, the dialog's progress text already reads 100%.
            assertEquals("100%", text("tv_downloading_progress_guaimao"));
            File apk = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "guaimao/guaimaoNew.apk");
            assertEquals(65842, apk.length());
            // The completed title is only checked after the host has waited 2000 ms.
            host.run("wait 2000");
            assertEquals("新版本下载完成，立即更新", text("tv_downloading_tips_title"));
            host.run("tap iv_download_complete_install");
            // No activity in the test handles the install intent, so the host prints "no
            // activity"; what is checked is the content URI under downloads and, next, the
            // package-archive type.
            assertTrue(host.printed("START (no activity for Intent { act=android.intent.action.VIEW dat=content://downloads/"));
            assertTrue(host.printed("typ=application/vnd.android.package-archive"));
        } finally {
            host.close();
        }
    }

    @Test
    public void forcedUpdateDeclinedEndsTheApp() throws Exception {
        Host host = new Host();
        try {
            // Under the forced scenario, cancelling the prompt ends the process with status 0 and
            // finishes the game's main activity.
            host.run("server gm.version force");
            host.run("js loginAccessToken {}");
            host.run("tap iv_download_tips_cancel_guaimao");
            assertTrue(host.printed("EXIT 0"));
            assertTrue(host.printed("FINISH com.garrolin.modo.gm.MainActivity"));
        } finally {
            host.close();
        }
    }

    @Test
    public void bannersAfterLoginCloseOrOpenTheirPageInTheInnerBrowser() throws Exception {
        Host host = new Host();
        try {
            // With banners on, the login opens the init screen with view type 2 and logs the
            // banner view before fetching the first image.
            host.run("server gm.banner on");
            login(host);
            assertTrue(host.printed("START com.game.sdk.reconstract.ui.SDKInitActivity Bundle[{data_for_init_view_type=2}]"));
            assertTrue(host.printed("event=click_SDKbanner_view"));
            assertTrue(host.printed("SERVER GET cdn.example/banner/1.png -> 200"));
            // Closing the first banner logs the close event with banner_id 1 and the logged-in uid
            // 10001.
            host.run("tap rl_first_banner_close_guaimao");
            assertTrue(host.printed("\"banner_id\":\"1\",\"uid\":\"10001\"}, action=log.banner, "
                    + "event=click_SDKbanner_close"));
            // Tapping the carousel opens banner 2: the open event is logged and its page goes to
            // the inner browser.
            host.run("tap xbanner");
            assertTrue(host.printed("\"banner_id\":\"2\",\"uid\":\"10001\"}, action=log.banner, "
                    + "event=click_SDKbanner_open"));
            SDKInitActivity screen = (SDKInitActivity) host.top();
            InnerBrowserFragment browser = null;
            // The loop keeps the last InnerBrowserFragment found; if there is none, browser stays
            // null and the next statement throws.
            for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
                browser = f instanceof InnerBrowserFragment ? (InnerBrowserFragment) f : browser;
            }
            WebView page = (WebView) browser.getView().findViewById(
                    screen.getResources().getIdentifier("wv_user_center_activity_content", "id", screen.getPackageName()));
            assertEquals("http://m.gamesite.example/activity/2", shadowOf(page).getLastLoadedUrl());
            // Closing the browser's detail finishes the whole init screen, not only the fragment.
            host.run("tap rl_user_center_activity_detail_close");
            assertTrue(host.printed("FINISH com.game.sdk.reconstract.ui.SDKInitActivity"));
        } finally {
            host.close();
        }
    }

    @Test
    public void bannerIsSkippedAfterALogoutMadeByTheUser() throws Exception {
        Host host = new Host();
        try {
            host.run("server gm.banner on");
            host.run("wait 100");
            // as the auto-login screen's "switch account" leaves it
            RuntimeEnvironment.getApplication().getSharedPreferences("gm_sdk_preferences", 0).edit()
                    .putBoolean("gm_is_logout_by_user", true).commit();
            // The flag is committed before login, so the SDK reads it while handling the login.
            login(host);
            // The banner request still goes out and the game still gets its login reply, but no
            // banner screen (view type 2) is started.
            assertTrue(host.printed("action=system.banner"));
            assertTrue(host.printed("N2J {\"event\":\"loginAccessToken\""));
            assertFalse(host.printed("data_for_init_view_type=2"));
        } finally {
            host.close();
        }
    }

    @Test
    public void dataPluginEventsReachTheAnalyticsAtInitLoginPayAndExit() throws Exception {
        Host host = new Host();
        try {
            host.run("wait 100");
            // Each analytics channel prints its own init line, with the app id, name and channel
            // it was given.
            assertTrue(host.printed("LOG GismSDK: init appId=1001 appName=Modo channel=modo"));
            assertTrue(host.printed("LOG com.game.dataplugin.channel.JRTTLogUtils: jrtt init, appId 100101, channel modo"));
            assertTrue(host.printed("LOG com.game.dataplugin.channel.KSSDKUtils: ks init"));
            assertTrue(host.printed("LOG GismSDK: event launch"));
            assertTrue(host.printed("LOG com.game.dataplugin.channel.GDTUtils: GDT action START_APP"));
            login(host);
            assertTrue(host.printed("LOG com.game.dataplugin.channel.JRTTLogUtils: jrtt register 10001 success=true"));
            assertTrue(host.printed("LOG GismSDK: event register{success=true, type=gm}"));
            assertTrue(host.printed("LOG com.game.dataplugin.channel.PDDUtils: pdd register"));
            // A pay call with a product name and coin amount reaches the GDT channel as a
            // VIEW_CONTENT action.
            host.run("js pay {\"data\":{\"productName\":\"60钻石\",\"coins\":6.0}}");
            assertTrue(host.printed("LOG com.game.dataplugin.channel.GDTUtils: GDT action VIEW_CONTENT pay"));
            // Two back presses come before tapping the dialog's first button to confirm quitting,
            // after which the main activity finishes and the exit event is logged.
            host.run("back");
            host.run("back");
            host.run("tap button1");
            assertTrue(host.printed("FINISH com.garrolin.modo.gm.MainActivity"));
            assertTrue(host.printed("LOG GismSDK: event exit"));
        } finally {
            host.close();
        }
    }

    @Test
    public void sdkCrashHandlersRecordACrashUnderTheAppsOwn() throws Exception {
        Host host = new Host();
        try {
            host.run("wait 100");
            // the app's handler, installed last, relaunches (RestartTest); the SDK's stay beneath it
            assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof com.garrolin.modo.gm.crash.CrashHandler);
            // The SDK's handler is called directly on a separate thread, so its exit path, stopped
            // by the host with a SecurityException, ends only that thread.
            Thread crashing = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        com.game.sdk.reconstract.utils.CrashHandler.getInstance().uncaughtException(
                                Thread.currentThread(), new IllegalStateException("boom"));
                    } catch (SecurityException exit) {
                        // the host's stop at System.exit
                    }
                }
            });
            crashing.start();
            // Joining waits until the handler has written its log before the directory is listed.
            crashing.join();
            // listFiles gives null if gm_crash was never created, which fails the test at the
            // length check.
            File[] logs = new File(RuntimeEnvironment.getApplication().getFilesDir(), "gm_crash").listFiles();
            assertEquals(1, logs.length);
            assertTrue(new String(java.nio.file.Files.readAllBytes(logs[0].toPath()), "UTF-8")
                    .contains("IllegalStateException: boom"));
            assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
            // A crash exits with status 1, unlike the declined forced update's 0.
            assertTrue(host.printed("EXIT 1"));
            // The toast is checked only after a further wait, with the exception message in
            // brackets.
            host.run("wait 100");
            assertEquals("程序出现异常.[boom]", ShadowToast.getTextOfLatestToast());
        } finally {
            host.close();
        }
    }
}
