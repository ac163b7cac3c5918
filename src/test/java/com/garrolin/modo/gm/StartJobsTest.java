/*
 * Covers start paths other than the plain launch, each test on its own Host: an init server
 * failure, zip load mode, and engine errors and logs sent while debug is on. The checks read
 * Host's printed lines, the server's request log, files under the preload path, the latest dialog
 * and ConsoleLogUtil's buffer. dialogText reads whichever dialog was shown last, so each error
 * dialog must be the most recent one when it is checked.
 */
package com.garrolin.modo.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorriria.driverlibrary.preload.PreloadUtil;
import com.lorriria.driverlibrary.util.ConsoleLogUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import standin.Host;

/** The start's other ways: init failure, zip mode, the engine's errors and logs. */
@RunWith(FreshLaunch.class)
public class StartJobsTest {
    @Test
    public void initFailureRetriesThenDialog101OpensTheCustomerConversation() throws Exception {
        Host host = new Host();
        try {
            host.run("server init fail");
            host.run("wait 200");
            int requests = 0;
            // Counts every init request in the server log; the test expects four, one first
            // request and three retries after the failure.
            for (String line : host.server.log) {
                requests += line.contains("api.init.example/pack/init/") ? 1 : 0;
            }
            assertEquals(4, requests);
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(dialogText().contains("错误码101"));
            // The positive button of error dialog 101 must open the customer conversation page,
            // whose url extra starts with the support chat address and a data parameter.
            host.run("tap btn_pos");
            assertEquals("com.lorriria.sdk.activity.ModoConversationWebviewActivity", host.top().getClass().getName());
            assertTrue(host.top().getIntent().getStringExtra("url").startsWith("https://support-chat.example/?data="));
        } finally {
            host.close();
        }
    }

    @Test
    public void zipModeUnpacksTheGamePackageAndStartsTheEngineOnItsEntry() throws Exception {
        Host host = new Host();
        try {
            host.run("server loadMode zip");
            host.run("wait 500");
            assertTrue(host.printed("SERVER GET cdn.example/game/game.zip -> 200"));
            // The zip's entry files must sit directly under the preload directory, and the engine
            // then starts on index.html with lang=zh appended.
            assertTrue(new File(PreloadUtil.preloadPath, "index.html").isFile());
            assertTrue(new File(PreloadUtil.preloadPath, "main.js").isFile());
            assertTrue(host.printed("Egret initialize http://cdn.example/game/index.html?lang=zh"));
        } finally {
            host.close();
        }
    }

    @Test
    public void engineStartErrorShowsDialog103AndStateAndLogReachTheConsole() throws Exception {
        Host host = new Host();
        try {
            // Debug is turned on before the engine messages are sent, so their lines are written
            // to the console buffer checked below.
            host.run("js openDebug {\"enabled\":true}");
            host.run("engine @onState {\"state\":\"running\"}");
            host.run("engine LOG {\"logLvl\":\"warn\",\"text\":\"low memory\"}");
            host.run("engine @onError {\"error\":\"start\"}");
            host.run("wait 200");
            assertTrue(dialogText().contains("错误码103"));
            String console = ConsoleLogUtil.stringBuffer.toString();
            assertTrue(console.contains("Native:@onState,message:{\"state\":\"running\"}"));
            assertTrue(console.contains("H5日志输出：warn:low memory"));
        } finally {
            host.close();
        }
    }

    /**
     * getLatestDialog returns null when no dialog has been shown, so a missing dialog ends this
     * call with a NullPointerException.
     */
    private static String dialogText() {
        return ((android.widget.TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txt_msg)).getText().toString();
    }
}
