package com.bykv.vk.openvk.component.video.cache2;

import java.io.File;

/** A folder of cache files by key; a file in use is pinned so that no trim removes it. */
public abstract class CacheStore {
    /** The file for the key, made known to the store if it wasn't. */
    public abstract File getOrCreate(String key);

    /** The file for the key if the store knows it, else null. */
    public abstract File getCached(String key);

    public void onFileUsed(String key) {
    }

    public void onFileReleased(String key) {
    }
}
