package com.bykv.vk.openvk.component.video.api;

import android.content.Context;

import okhttp3.OkHttpClient;

/** What the host hands the video component: the app's context and its OkHttp client. */
public final class AppConfigProvider {
    private static volatile Context context;
    private static volatile OkHttpClient httpClient;
    private static volatile OkHttpClient netClient;

    private AppConfigProvider() {
    }

    public static void init(Context appContext, OkHttpClient client) {
        context = appContext.getApplicationContext();
        httpClient = client;
    }

    public static Context getContext() {
        return context;
    }

    /** The host's client, or null when it gave none. */
    public static OkHttpClient getHttpClient() {
        return httpClient;
    }

    /** The host's client, or one made here when it gave none. */
    public static OkHttpClient getNetClient() {
        OkHttpClient client = httpClient;
        if (client != null) {
            return client;
        }
        if (netClient == null) {
            netClient = new OkHttpClient();
        }
        return netClient;
    }
}
