// Stand-in for the Qiyu IM SDK's internal PacketSender (not served): the transport. This build has no IM server,
// so the link never comes up: packets and data wait in the outbox until stop() drops them.
package com.qiyukf.nimlib.core.transport;

import com.qiyukf.nimlib.log.NimLog;
import com.qiyukf.nimlib.protocol.request.RequestPacket;
import com.qiyukf.nimlib.protocol.response.Response;
import com.qiyukf.nimlib.remote.data.RequestData;

import java.util.ArrayList;
import java.util.List;

public class PacketSender {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    public interface PacketSenderListener {
        void onConnectionState(int state);

        void onEvent(Response.EventMessage event);
    }

    private static final String TAG = "transport";
    private final PacketSenderListener listener;
    private final List<Object> outbox = new ArrayList<>();

    public PacketSender(PacketSenderListener listener) {
        this.listener = listener;
    }

    /** Tries to open the link; with no IM server to reach it reports connecting, then disconnected. */
    public void connect() {
        listener.onConnectionState(STATE_CONNECTING);
        NimLog.info(TAG, "no IM server in this build; link down");
        listener.onConnectionState(STATE_DISCONNECTED);
    }

    public synchronized void send(RequestPacket request) {
        outbox.add(request.getPacket());
    }

    public synchronized void sendData(RequestData data) {
        outbox.add(data);
    }

    /** Writes the outbox to the link; while the link is down everything stays queued. */
    public synchronized void flush() {
        NimLog.info(TAG, "flush: link down, " + outbox.size() + " item(s) wait");
    }

    public synchronized void stop() {
        NimLog.info(TAG, "stop, " + outbox.size() + " unsent item(s) dropped");
        outbox.clear();
        listener.onConnectionState(STATE_DISCONNECTED);
    }
}
