package com.bykv.vk.openvk.preload.geckox;

import android.content.Context;

import com.bykv.vk.openvk.preload.geckox.net.Network;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The update's config, which every step carries: the app, the update host and the network that the
 * SDK's caller hands in, the access keys and the root folder of the installed versions.
 */
public final class DefaultExecutors {
    private static final Executor PARALLEL = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable);
        thread.setDaemon(true);
        return thread;
    });

    public Context context;
    public long appId;
    public String appVersion;
    public String deviceId;
    public String region;
    public long uid;
    public String sdkVersion;
    public String host;
    public Network network;
    public boolean reportEnabled;
    public List<String> accessKeys;
    public File resRootDir;
    /** Each step's last state, by the step's class name. */
    public final Map<String, String> stepMessages = new ConcurrentHashMap<>();

    /** The executor that a parallel node runs its items on. */
    public static Executor get() {
        return PARALLEL;
    }
}
