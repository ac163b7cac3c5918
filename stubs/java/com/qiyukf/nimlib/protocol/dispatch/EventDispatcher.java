// Stand-in for the Qiyu IM SDK's internal EventDispatcher (not served): hands each event from the link on, on the
// given handler, else on the executor (async) or at once; nothing observes the events here, so it logs them.
package com.qiyukf.nimlib.protocol.dispatch;

import android.os.Handler;

import com.qiyukf.nimlib.common.thread.TaskExecutor;
import com.qiyukf.nimlib.log.NimLog;
import com.qiyukf.nimlib.protocol.response.Response;

public class EventDispatcher {
    private final boolean async;
    private final TaskExecutor executor;
    private final Handler handler;

    public EventDispatcher(boolean async, TaskExecutor executor, Handler handler) {
        this.async = async;
        this.executor = executor;
        this.handler = handler;
    }

    public void dispatchEvent(final Response.EventMessage event) {
        Runnable task = new Runnable() {
            @Override
            public void run() {
                NimLog.info("dispatch", "event " + event);
            }
        };
        if (handler != null) {
            handler.post(task);
        } else if (async) {
            executor.execute(task);
        } else {
            task.run();
        }
    }
}
