package com.garrolin.modo.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;

import standin.Host;

/** The program's first launch: the Modo SDK's config, both permission rounds, the GM SDK's init (code 100), the init
 * request and the engine on the reply's url; the game's login call then opens the GM login screen. */
@RunWith(FreshLaunch.class)
public class StartTest {
    @Test
    public void firstLaunchInitialisesBothSdksAndStartsTheEngineOnTheReplysUrl() throws Exception {
        Host host = new Host();
        try {
            host.run("js init {}");
            assertTrue(host.printed("SERVER POST official.platform.example/game/config/query {platform=Android, appId=10001"));
            assertTrue(host.printed("LOG MyApplication: modo SDK init success"));
            assertTrue(host.printed("LOG Activity: Can request only one set of permissions at a time"));
            assertTrue(host.printed("PERMISSIONS granted"));
            assertTrue(host.printed("LOG ModoUtil: 初始化sdk成功回调  INIT_SUCCESS"));
            assertTrue(host.printed("SERVER GET api.init.example/pack/init/packageName/com.garrolin.modo.gm/"));
            assertTrue(host.printed("N2J {\"event\":\"init\",\"data\":{\"url\":\"http://cdn.example/game/index.html\","
                    + "\"status\":\"success\"}}"));
            android.app.Activity main = host.top();
            host.run("js loginAccessToken {}");
            // the loading view stays at the init reply's 100%
            assertEquals("100%", ((android.widget.TextView) main.findViewById(R.id.progress_tv)).getText().toString());
            assertTrue(host.printed("START com.game.sdk.reconstract.ui.UserActivity"));
        } finally {
            host.close();
        }
    }
}
