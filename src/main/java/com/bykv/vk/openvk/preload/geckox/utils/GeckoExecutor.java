package com.bykv.vk.openvk.preload.geckox.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The background thread that deletes old versions and cleans folders, one job after another. */
public final class GeckoExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });

    public static ExecutorService get() {
        return EXECUTOR;
    }
}
