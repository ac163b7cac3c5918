// Stand-in for the Qiyu IM SDK's internal ConnectionManager (not served): the link's state, the platform and log
// settings, and the login that waits for a link.
package com.qiyukf.nimlib.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qiyukf.nimlib.core.transport.PacketSender;
import com.qiyukf.nimlib.log.NimLog;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;

final class ConnectionManager {
    private static final String TAG = "connection";
    private int platform;
    private int logLevel;
    private int mode;
    private Context context;
    private PacketSender sender;
    private LoginInfo pendingLogin;
    private volatile int state = PacketSender.STATE_DISCONNECTED;

    void setPlatform(int platform) {
        this.platform = platform;
    }

    void updateConfig(int logLevel, int mode) {
        this.logLevel = logLevel;
        this.mode = mode;
    }

    void onConnectionStateChanged(int state) {
        this.state = state;
        NimLog.info(TAG, "link state " + state + " (platform " + platform + ", log level " + logLevel + ", mode "
                + mode + ")" + (pendingLogin != null && state == PacketSender.STATE_CONNECTED ? ", logging in" : ""));
    }

    void start(Context context, PacketSender sender) {
        this.context = context;
        this.sender = sender;
    }

    /** Keeps the login for the link and connects when there is none yet. */
    void login(LoginInfo info) {
        pendingLogin = info;
        if (state == PacketSender.STATE_DISCONNECTED) {
            connect();
        }
    }

    void connect() {
        if (sender == null) {
            return;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            NimLog.info(TAG, "no network; not connecting");
            return;
        }
        sender.connect();
    }

    /** Closes the session; a restart keeps the login to use again. */
    void shutdown(boolean restart) {
        if (!restart) {
            pendingLogin = null;
        }
        state = PacketSender.STATE_DISCONNECTED;
    }

    void release() {
        sender = null;
        context = null;
        state = PacketSender.STATE_DISCONNECTED;
    }
}
