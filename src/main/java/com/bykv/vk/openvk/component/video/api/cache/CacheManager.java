package com.bykv.vk.openvk.component.video.api.cache;

import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;

/** The cache folders of the video component and what a request has cached in them. */
public interface CacheManager {
    void setRootDir(String rootDir);

    String videoDirPath();

    String imageDirPath();

    String previewDirPath();

    long getCachedSize(VideoCacheRequest request);

    boolean isCached(VideoCacheRequest request);

    void trimCache();
}
