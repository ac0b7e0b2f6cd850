/*
 * Runs Runnables on one process-wide cached thread pool, which starts threads as needed and reuses
 * idle ones; submit also records each task's Future under its tag so getTask can return it later.
 */
package com.app.net.common.thread;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Background threads for network and file work. Tasks sent with a tag can be looked up later.
 */
public class NetSourceThreadPool {

    private static NetSourceThreadPool instance;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final Map<String, Future> tasks = new ConcurrentHashMap<String, Future>();

    public static synchronized NetSourceThreadPool getInstance() {
        if (instance == null)
            instance = new NetSourceThreadPool();
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    public Future submit(String tag, Runnable runnable) {
        Future future = executor.submit(runnable);
        // A null tag is not stored, since ConcurrentHashMap takes no null keys; a repeated tag
        // replaces the earlier Future.
        if (tag != null)
            tasks.put(tag, future);
        return future;
    }

    public Future getTask(String tag) {
        return tasks.get(tag);
    }
}
