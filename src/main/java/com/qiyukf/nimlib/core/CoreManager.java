/*
 * Singleton that drives the core connection through a state counter: 1 to 2 to 3 on start, and 3
 * to 4 to 1 on shutdown. The constructor builds a PacketSender whose listener passes
 * connection-state changes to the connection on the response executor and forwards events to the
 * dispatcher. Sending, data, login and flush act only in state 3. Shutdown first shuts the
 * connection down, then tears down the sender, connection and executor 100 ms later, and can start
 * again with the saved context.
 */
package com.qiyukf.nimlib.core;

import android.content.Context;

import com.qiyukf.nimlib.common.thread.TaskExecutor;
import com.qiyukf.nimlib.common.thread.ThreadUtils;
import com.qiyukf.nimlib.core.packet.OutgoingPacket;
import com.qiyukf.nimlib.core.transport.PacketSender;
import com.qiyukf.nimlib.log.NimLog;
import com.qiyukf.nimlib.protocol.dispatch.EventDispatcher;
import com.qiyukf.nimlib.protocol.request.RequestPacket;
import com.qiyukf.nimlib.protocol.response.Response;
import com.qiyukf.nimlib.remote.data.RequestData;
import com.qiyukf.nimlib.sdk.auth.LoginInfo;
import com.qiyukf.unicorn.session.SessionManager;

import java.util.concurrent.atomic.AtomicInteger;

public final class CoreManager {
    private static CoreManager instance = new CoreManager();
    /**
     * Value 1 means idle, 2 starting, 3 running and 4 stopping; the compareAndSet guards let only
     * one caller start or tear down per cycle.
     */
    private AtomicInteger state = new AtomicInteger(1);
    ConnectionManager connection = new ConnectionManager();
    private PacketSender packetSender;
    private EventDispatcher eventDispatcher;
    private TaskExecutor responseExecutor;
    /**
     * Source of packet serial ids, handed out by sendPacket starting at 2.
     */
    private AtomicInteger sequence = new AtomicInteger(2);
    private Context context;

    public static CoreManager getInstance() {
        return instance;
    }

    public final void setPlatform(int example) {
        this.connection.setPlatform(example);
    }

    public final void updateConfig(int log_level, int example) {
        this.connection.updateConfig(log_level, example);
        SessionManager.getInstance().reset();
        // Calls doShutdown directly, so the restart skips scheduleShutdown's connection shutdown
        // and its 100 ms delay.
        this.doShutdown(true);
    }

    private CoreManager() {
        this.packetSender = new PacketSender(new PacketSender.PacketSenderListener() {
            @Override
            public final void onConnectionState(int example) {
                // State changes run on the response executor thread, not on the thread the sender
                // reports them from.
                responseExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        connection.onConnectionStateChanged(example);
                    }
                });
            }

            @Override
            public final void onEvent(Response.EventMessage event) {
                CoreManager.this.eventDispatcher.dispatchEvent(event);
            }
        });
        this.responseExecutor = new TaskExecutor("Response", TaskExecutor.DEFAULT_CONFIG, false);
        this.eventDispatcher = new EventDispatcher(true, this.responseExecutor, null);
    }

    public final void start(Context c) {
        // A second call made while starting or running returns here without doing anything.
        if (!this.state.compareAndSet(1, 2)) {
            return;
        }

        String TAG = "core";
        NimLog.info(TAG, "startup");
        this.context = c;
        this.responseExecutor.start();
        this.connection.start(this.context, this.packetSender);
        // State 3 is reached only after the executor and connection have started, so sends made
        // before this point are dropped.
        this.state.compareAndSet(2, 3);
    }

    public final void sendPacket(RequestPacket request) {
        if (this.isRunning()) {
            OutgoingPacket packet = request.getPacket();
            // getAndAdd returns the old value. For example, a counter at 1000 yields seq 1000,
            // which becomes 2, and the counter is set to 3, so ids cycle through 2 to 999.
            short seq = (short) this.sequence.getAndAdd(1);
            // serial ids wrap around before reaching 1000
            if (seq >= 1000) {
                seq = 2;
                this.sequence.set(seq + 1);
            }

            packet.setSerialId(seq);
            this.packetSender.send(request);
        }
    }

    public final void dispatchEvent(Response.EventMessage event) {
        eventDispatcher.dispatchEvent(event);
    }

    public final void sendData(RequestData data) {
        if (isRunning()) {
            this.packetSender.sendData(data);
        }
    }

    public final void login(LoginInfo loginInfo) {
        if (isRunning()) {
            this.connection.login(loginInfo);
        }
    }

    private boolean isRunning() {
        return this.state.get() == 3;
    }

    public final void restart() {
        this.scheduleShutdown(true);
        SessionManager.getInstance().reset();
    }

    public final void startSession(Context context) {
        start(context);
        connection.connect();
    }

    /**
     * The connection is shut down at once, and the rest of the teardown runs 100 ms later on the
     * ThreadUtils handler.
     */
    private void scheduleShutdown(boolean check) {
        this.connection.shutdown(check);
        ThreadUtils.getHandler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                doShutdown(check);
            }
        }, 100);
    }

    private void doShutdown(boolean check) {
        try {
            String TAG = "core";
            // Teardown happens only from state 3, but with check set a start is still attempted
            // afterwards.
            if (this.state.compareAndSet(3, 4)) {
                NimLog.info(TAG, "shutdown");
                this.packetSender.stop();
                this.connection.release();
                this.responseExecutor.shutdown();
                this.state.compareAndSet(4, 1);
            }

            if (check) {
                // Reuses the context saved by the last start; this does nothing unless the state
                // is back at 1.
                this.start(this.context);
            }
        } catch (Throwable e) {
            // Any failure during teardown or restart is logged and swallowed.
            NimLog.error("core", "restart error", e);
        }

    }

    public final void shutdown() {
        this.scheduleShutdown(false);
    }

    public final void flush() {
        if (this.state.get() == 3) {
            this.packetSender.flush();
        }
    }
}
