/*
 * Issues system events through Host and reads its output. A lost network must toast the disconnect
 * message, and a crash must report the kill and lead to a second MainActivity start. A reloadGame
 * call must start killSelfService and bring the start count to three.
 */
package com.garrolin.modo.gm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import standin.FreshLaunch;

import standin.Host;

/** What runs by itself: the network-lost toast, the relaunch after a crash and through killSelfService. */
@RunWith(FreshLaunch.class)
public class RestartTest {
    @Test
    public void lostNetworkToastsAndCrashAndReloadRelaunchTheGame() throws Exception {
        Host host = new Host();
        try {
            host.run("system lost-network");
            assertTrue(host.printed("TOAST 网络连接已断开，请检查网络设置"));
            host.run("system crash");
            assertTrue(host.printed("CRASH process killed, alarm in"));
            assertEquals(2, starts(host));
            host.run("js reloadGame {}");
            host.run("wait 100");
            assertTrue(host.printed("SERVICE com.garrolin.modo.gm.killSelfService started"));
            assertEquals(3, starts(host));
        } finally {
            host.close();
        }
    }

    /**
     * Counts only exact MainActivity START lines and holds host.out's monitor while it iterates,
     * as sms in ModoScreensTest also does.
     */
    private static int starts(Host host) {
        int n = 0;
        synchronized (host.out) {
            for (String line : host.out) {
                n += line.equals("START com.garrolin.modo.gm.MainActivity") ? 1 : 0;
            }
        }
        return n;
    }
}
