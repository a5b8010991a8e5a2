package com.bykv.vk.openvk.preload.geckox.json;

import com.google.gson.Gson;

/** The one Gson that writes the requests and reads the answers. */
public final class JsonHolder {
    private static final JsonHolder INSTANCE = new JsonHolder();

    public final Gson parser = new Gson();

    public static JsonHolder getInstance() {
        return INSTANCE;
    }
}
