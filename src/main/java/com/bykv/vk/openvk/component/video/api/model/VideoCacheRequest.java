package com.bykv.vk.openvk.component.video.api.model;

import okhttp3.Headers;

/**
 * A video to cache: its URL and cache key (from VideoInfo), the folder and file name it is cached
 * under, how many bytes to preload (0 or less: the whole file) and the address to prefer.
 */
public class VideoCacheRequest extends VideoInfo {
    private static final long TIMEOUT_MS = 10_000;

    private String cacheDir;
    private String fileKey;
    private String fallbackUrl;
    private int preloadSize;

    public String getCacheDir() {
        return cacheDir;
    }

    public void setCacheDir(String cacheDir) {
        this.cacheDir = cacheDir;
    }

    public String getFileKey() {
        return fileKey;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }

    public String getFallbackUrl() {
        return fallbackUrl;
    }

    public void setFallbackUrl(String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    public int getPreloadSize() {
        return preloadSize;
    }

    public void setPreloadSize(int preloadSize) {
        this.preloadSize = preloadSize;
    }

    public boolean isUnlimited() {
        return preloadSize <= 0;
    }

    public Headers getHeaders() {
        return Headers.of();
    }

    public long getConnectTimeout() {
        return TIMEOUT_MS;
    }

    public long getReadTimeout() {
        return TIMEOUT_MS;
    }

    public long getWriteTimeout() {
        return TIMEOUT_MS;
    }
}
