package com.bykv.vk.openvk.component.video.db;

/** One row of the cache index: the cached key, its ETag, full length, cache type and request info. */
public class CacheEntry {
    public final String key;
    public final String etag;
    public final int length;
    public final int type;
    public final String info;

    public CacheEntry(String key, String etag, int length, int type, String info) {
        this.key = key;
        this.etag = etag;
        this.length = length;
        this.type = type;
        this.info = info;
    }
}
