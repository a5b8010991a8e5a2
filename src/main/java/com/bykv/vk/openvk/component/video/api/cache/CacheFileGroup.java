package com.bykv.vk.openvk.component.video.api.cache;

import java.io.File;

/** The files of one cache folder and how many of them the folder keeps. */
public class CacheFileGroup {
    private final File[] files;
    private final int limit;

    public CacheFileGroup(File[] files, int limit) {
        this.files = files;
        this.limit = limit;
    }

    public File[] getFiles() {
        return files;
    }

    public int getLimit() {
        return limit;
    }
}
