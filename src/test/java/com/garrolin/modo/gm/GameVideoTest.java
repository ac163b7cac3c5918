/*
 * Drives the video calls through Host's text commands: a load request for one path, a wait for the
 * download, then checks on the N2J reply and on the file under the preload directory. Playing the
 * same path must put PlayGameVideoActivity on top. A touch followed by the pass tap must answer
 * with status 2.
 */
package com.garrolin.modo.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.lorriria.driverlibrary.preload.PreloadUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;

import java.io.File;

import standin.Host;

/** The game's videos: load probes the server and downloads; play shows the video screen until skip or end. */
@RunWith(FreshLaunch.class)
public class GameVideoTest {
    @Test
    public void loadDownloadsTheVideoAndSkipAnswersPass() throws Exception {
        Host host = new Host();
        try {
            host.run("js modoLoadGameVideo {\"path\":\"/game/video/intro.wav\"}");
            host.run("wait 1000");
            assertTrue(host.printed("N2J {\"event\":\"modoLoadGameVideo\",\"data\":{\"status\":\"1\"}}"));
            // The file's place under the preload directory follows the requested url: http, the
            // host cdn.example, then the path the game passed.
            assertTrue(new File(PreloadUtil.preloadPath + "http/cdn.example/game/video/intro.wav").isFile());
            host.run("js modoPlayGameVideo {\"path\":\"/game/video/intro.wav\"}");
            assertEquals(PlayGameVideoActivity.class, host.top().getClass());
            // a touch shows the skip button
            host.top().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            host.run("tap btn_pass");
            assertTrue(host.printed("N2J {\"event\":\"modoPlayGameVideo\",\"data\":{\"status\":\"2\"}}"));
        } finally {
            // Host is closed in finally, so a failed assertion still releases it before the next
            // test.
            host.close();
        }
    }
}
