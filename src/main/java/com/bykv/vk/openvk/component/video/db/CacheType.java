package com.bykv.vk.openvk.component.video.db;

/** The cache type of a key: 1 for the video proxy cache, 0 for the file cache. */
public final class CacheType {
    private CacheType() {
    }

    public static int of(boolean video) {
        return video ? 1 : 0;
    }
}
