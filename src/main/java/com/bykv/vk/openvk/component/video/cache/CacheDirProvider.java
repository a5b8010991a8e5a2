package com.bykv.vk.openvk.component.video.cache;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.cache.CacheManager;
import com.bykv.vk.openvk.component.video.cache.file.CacheFileManager;

import java.io.File;

/** The component's cache folders (one CacheFileManager under the app's cache dir) and how many files each keeps. */
public final class CacheDirProvider {
    private static volatile CacheManager cacheManager;

    private CacheDirProvider() {
    }

    public static int videoFileLimit() {
        return 30;
    }

    public static int imageFileLimit() {
        return 100;
    }

    public static int templateFileLimit() {
        return 100;
    }

    public static int previewFileLimit() {
        return 100;
    }

    /** Makes the cache manager on first use, then trims its folders to their limits. */
    public static synchronized CacheManager prepare() {
        if (cacheManager == null) {
            CacheManager manager = new CacheFileManager();
            manager.setRootDir(new File(AppConfigProvider.getContext().getCacheDir(), "video_cache").getAbsolutePath());
            cacheManager = manager;
        }
        cacheManager.trimCache();
        return cacheManager;
    }
}
