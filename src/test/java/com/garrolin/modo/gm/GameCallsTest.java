/*
 * Sends each J2N call the game can make through the host's "js" command and checks the N2J reply
 * printed, the top activity's views or the Android shadows. The constructor builds a new Host for
 * every test, as JUnit makes one instance per test method, and tearDown closes it. Some tests also
 * feed engine messages with "engine", press keys or tap views, or change what the server returns
 * through host.server.settings. ConsoleLogUtil's static buffer is cleared wherever its content is
 * checked, since it outlives a single test.
 */
package com.garrolin.modo.gm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Vibrator;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorriria.driverlibrary.activity.ConsoleActivity;
import com.lorriria.driverlibrary.activity.ModoGameWebviewActivity;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;

import org.egret.egretnativeandroid.EgretNativeAndroid;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Host;

/** The game's calls (J2N events) from the program's start: what each one does and what the game hears. */
@RunWith(FreshLaunch.class)
public class GameCallsTest {
    private final Host host;

    public GameCallsTest() throws Exception {
        host = new Host();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void doJsReadyRepliesTheAppVersionLanguagesAndFeatures() throws Exception {
        // The reply carries the app version, an empty userLang while the game has set no language,
        // the system language, and the feature list.
        host.run("js doJsReady {}");
        assertTrue(host.printed("N2J {\"event\":\"doJsReady\",\"data\":{\"appVersion\":\"1.0.2\",\"userLang\":\"\","
                + "\"sysLang\":\"en\",\"releaseDate\":\"20191205.01\",\"appVersionNum\":1000002,\"appVersionCode\":2,"
                + "\"functionParameters\":[\"share\",\"evaluate\",\"custService\",\"bindPhone\",\"androidBtnBack\","
                + "\"invite\",\"screenShot\",\"gameVideo\"]}}"));
    }

    @Test
    public void progressAndMessageShowOnTheLoadingViewUntilCloseLoadingHidesIt() throws Exception {
        // 3 of 8 is 37.5%, and the view shows 37%, so the fraction is cut to a whole percent
        // rather than rounded up.
        host.run("js runProgress {\"total\":8,\"cur\":3,\"proText\":\"\",\"tipText\":\"\"}");
        assertEquals("37%", ((TextView) host.top().findViewById(R.id.progress_tv)).getText().toString());
        // Only the message reaches the user, as a toast; the empty title is not checked.
        host.run("js showLoadingMsg {\"title\":\"\",\"msg\":\"almost there\"}");
        assertEquals("almost there", ShadowToast.getTextOfLatestToast());
        host.run("js closeLoading {}");
        assertEquals(View.GONE, host.top().findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void moreShareBoardsSystemButtonOpensTheChooserAndReportsSuccess() throws Exception {
        // Both the WEIXIN and SYSTEM channels are offered; tapping the system button opens a
        // text/plain SEND chooser with shareContent as EXTRA_TEXT and replies success.
        host.run("js moreShare {\"shareType\":[\"WEIXIN\",\"SYSTEM\"],\"contentType\":2,"
                + "\"shareContent\":\"https://example.com/invite\",\"shareTitle\":\"Come\",\"shareDes\":\"Play\"}");
        host.run("tap share_system");
        assertTrue(host.printed("CHOOSER Intent { act=android.intent.action.SEND typ=text/plain"));
        assertTrue(host.printed("android.intent.extra.TEXT=https://example.com/invite"));
        assertTrue(host.printed("N2J {\"event\":\"moreShare\",\"data\":{\"status\":\"success\"}}"));
        // the system channel alone still opens the board with its system button
        host.run("js moreShare {\"shareType\":[\"SYSTEM\"],\"contentType\":2,"
                + "\"shareContent\":\"https://example.com/invite\",\"shareTitle\":\"Come\",\"shareDes\":\"Play\"}");
        host.run("tap share_system");
        // A count of 2 shows that the second call, with SYSTEM alone, replied success as well.
        assertEquals(2, host.count("N2J {\"event\":\"moreShare\",\"data\":{\"status\":\"success\"}}"));
    }

    @Test
    public void vibrationAndClipboardAreDoneAndReplied() throws Exception {
        host.run("js modoVibrateLong {}");
        Context app = RuntimeEnvironment.getApplication();
        // The vibrator shadow records the pattern the call used; the reply's status is the string
        // "1".
        assertArrayEquals(new long[]{500, 3000},
                shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        assertTrue(host.printed("N2J {\"event\":\"modoVibrateLong\",\"data\":{\"status\":\"1\"}}"));
        host.run("js setClipboardData {\"content\":\"invite 8848\"}");
        assertEquals("invite 8848",
                ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        // The clipboard reply's status is the number 1, not the string the vibration reply uses.
        assertTrue(host.printed("N2J {\"event\":\"setClipboardData\",\"data\":{\"status\":1}}"));
    }

    @Test
    public void languageSetByTheGameIsSentWithTheNextInitRequest() throws Exception {
        // The argument is a bare JSON string rather than an object.
        host.run("js modoSetLang \"en\"");
        assertTrue(host.printed("N2J {\"event\":\"modoSetLang\",\"data\":{\"status\":\"1\"}}"));
        // The language is stored, not sent: no request carries it until the reload, after which
        // the init request's path includes /userLanguage/en.
        assertFalse(host.printed("/userLanguage/"));
        host.run("js reloadGame {}");
        host.run("wait 200");
        assertTrue(host.printed("SERVER GET api.init.example/pack/init/") && host.printed("/userLanguage/en "));
    }

    @Test
    public void openUrlShowsThePageInTheWebScreen() throws Exception {
        // The query string, with both parameters, reaches the web view unchanged.
        host.run("js openUrl {\"url\":\"https://example.com/notice?id=7&lang=en\"}");
        Activity top = host.top();
        assertTrue(top instanceof ModoGameWebviewActivity);
        assertEquals("https://example.com/notice?id=7&lang=en",
                shadowOf((WebView) top.findViewById(R.id.my_webview)).getLastLoadedUrl());
    }

    @Test
    public void openDebugShowsTheMemoryAndAConsoleThatListsTheLogs() throws Exception {
        ConsoleLogUtil.stringBuffer.setLength(0);
        host.run("js openDebug {\"enabled\":true}");
        // An engine LOG message is kept in the console buffer with its level, under the H5 log
        // prefix.
        host.run("engine LOG {\"logLvl\":\"info\",\"text\":\"hello from the game\"}");
        // The memory text is checked only after the host has slept 10500 ms.
        host.run("sleep 10500");
        assertTrue(((TextView) host.top().findViewById(R.id.tv_memory)).getText().toString().startsWith("内存："));
        host.run("tap console_btn");
        Activity top = host.top();
        assertTrue(top instanceof ConsoleActivity);
        assertTrue(((TextView) top.findViewById(R.id.console_tv)).getText().toString()
                .contains("H5日志输出：info:hello from the game"));
    }

    @Test
    public void reloadGameRestartsThroughTheServiceAndExitGameStopsTheEngine() throws Exception {
        // Reloading starts the kill-self service, and after the wait the main activity has been
        // started a second time and is on top.
        host.run("js reloadGame {}");
        assertTrue(host.printed("SERVICE com.garrolin.modo.gm.killSelfService started"));
        host.run("wait 200");
        assertEquals(2, host.count("START com.garrolin.modo.gm.MainActivity"));
        assertTrue(host.top() instanceof MainActivity);
        // Exiting clears the current engine and leaves no activity on top.
        host.run("js exitGame {}");
        assertNull(EgretNativeAndroid.current());
        assertNull(host.top());
    }

    @Test
    public void tagsReachTheJsErrorLogAndGetNoReply() throws Exception {
        ConsoleLogUtil.stringBuffer.setLength(0);
        host.run("js openDebug {\"enabled\":true}");
        host.run("js tagModule {\"moduleView\":{\"name\":\"battle\",\"subs\":[\"skill\"]}}");
        host.run("js tagLayerList {\"layerList\":[\"main\",\"battle\"]}");
        host.run("js tagProcess {\"type\":\"load\",\"name\":\"battle\",\"data\":{}}");
        host.run("js sendTagProcess {\"type\":\"load\",\"subType\":\"done\"}");
        host.run("js clearTagProcess {\"type\":\"load\"}");
        // None of the tag calls gets an N2J reply.
        assertFalse(host.printed("N2J {\"event\":\"tag") || host.printed("N2J {\"event\":\"sendTag")
                || host.printed("N2J {\"event\":\"clearTag"));
        host.run("engine @onJSError TypeError: x is undefined");
        // The JS error writes the stored tagModule and tagLayerList data followed by the error
        // text; the process tags do not appear in this string.
        assertTrue(ConsoleLogUtil.stringBuffer.toString().contains("tagModule:{\"moduleView\":{\"name\":\"battle\","
                + "\"subs\":[\"skill\"]}}tagLayerList:{\"layerList\":[\"main\",\"battle\"]}onJsError:TypeError: x is undefined"));
    }

    @Test
    public void backKeyGoesToTheGameWhenTheServerTurnsAndroidBtnBackOn() throws Exception {
        // The setting is made before the key press, so the back key is sent to the game as a
        // btnBack event and the main activity stays.
        host.server.settings.put("androidBtnBack", "true");
        host.run("back");
        assertTrue(host.printed("N2J {\"event\":\"modoOnEvent\",\"data\":{\"event\":\"btnBack\",\"status\":\"1\"}}"));
        assertTrue(host.top() instanceof MainActivity);
    }

    @Test
    public void backKeyOtherwiseAsksToQuitAndConfirmingExits() throws Exception {
        // Without that setting no event goes to the game; confirming the quit dialog's first
        // button leaves no activity.
        host.run("back");
        assertFalse(host.printed("modoOnEvent"));
        host.run("tap button1");
        assertNull(host.top());
    }

    @Test
    public void unknownEventIsEchoedWithAnError() throws Exception {
        host.run("js noSuchEvent {\"a\":1}");
        // The unknown call is echoed with an error naming it; the integer 1 comes back as 1.0, so
        // the data is written out again from parsed numbers rather than echoed as text.
        assertTrue(host.printed("N2J {\"event\":\"noSuchEvent\",\"data\":{\"a\":1.0},"
                + "\"err\":\"调用方法不存在，方法名：noSuchEvent\"}"));
    }
}
