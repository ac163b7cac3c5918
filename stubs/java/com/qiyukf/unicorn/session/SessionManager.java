// Stand-in for the Qiyu Unicorn SDK's internal SessionManager (not served): the open customer-service sessions,
// which reset() closes.
package com.qiyukf.unicorn.session;

import com.qiyukf.nimlib.log.NimLog;

import java.util.HashMap;
import java.util.Map;

public class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();
    // shop id -> session id
    private final Map<String, Long> sessions = new HashMap<>();

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void reset() {
        NimLog.info("session", "reset, " + sessions.size() + " session(s) closed");
        sessions.clear();
    }
}
