package com.garrolin.modo.gm;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.Host;

/** The program's start: the init request goes to the server and the engine starts on the reply's url. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchSendsTheInitRequestAndStartsTheEngineOnTheReplysUrl() throws Exception {
        Host host = new Host();
        try {
            host.run("js init {}");
            assertTrue(host.printed("SERVER GET api.init.example/pack/init/packageName/com.garrolin.modo.gm/"));
            assertTrue(host.printed("N2J {\"event\":\"init\",\"data\":{\"url\":\"http://cdn.example/game/index.html\","
                    + "\"status\":\"success\"}}"));
        } finally {
            host.close();
        }
    }
}
