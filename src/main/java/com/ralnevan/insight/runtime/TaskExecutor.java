package com.ralnevan.insight.runtime;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The reporter's one worker thread: its file work and uploads run there, in order. */
public final class TaskExecutor {
    private static final String THREAD_NAME = "insight-worker";
    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, THREAD_NAME);
        thread.setDaemon(true);
        return thread;
    });

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    /** The reporter's own threads, which a dump of the app's threads leaves out. */
    public static Set<String> getThreadNames() {
        return Collections.singleton(THREAD_NAME);
    }

    public void post(Runnable task) {
        executor.execute(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        executor.schedule(task, delayMillis, TimeUnit.MILLISECONDS);
    }
}
