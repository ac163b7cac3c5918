// Stand-in for the Qiyu IM SDK's internal TaskExecutor (not served): a named worker pool; tasks handed in while it
// is stopped wait and run once it starts.
package com.qiyukf.nimlib.common.thread;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class TaskExecutor {

    /** Pool size and idle time of the workers. */
    public static class Config {
        final int threads;
        final long keepAliveMs;

        public Config(int threads, long keepAliveMs) {
            this.threads = threads;
            this.keepAliveMs = keepAliveMs;
        }
    }

    public static final Config DEFAULT_CONFIG = new Config(1, 30 * 1000);

    private final String name;
    private final Config config;
    private final List<Runnable> pending = new ArrayList<>();
    private ExecutorService executor;

    public TaskExecutor(String name, Config config, boolean start) {
        this.name = name;
        this.config = config;
        if (start) {
            start();
        }
    }

    public synchronized void start() {
        if (executor != null) {
            return;
        }
        final AtomicInteger count = new AtomicInteger();
        ThreadPoolExecutor pool = new ThreadPoolExecutor(config.threads, config.threads, config.keepAliveMs,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "TaskExecutor#" + name + "#" + count.incrementAndGet());
                t.setDaemon(true);
                return t;
            }
        });
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
        for (Runnable task : pending) {
            executor.execute(task);
        }
        pending.clear();
    }

    public synchronized void execute(Runnable task) {
        if (executor == null) {
            pending.add(task);
        } else {
            executor.execute(task);
        }
    }

    /** Lets the queued tasks finish and stops the workers; a later start() makes new ones. */
    public synchronized void shutdown() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }
}
