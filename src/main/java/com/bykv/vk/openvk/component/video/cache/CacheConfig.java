/*
 * Holds process-wide cache settings and the shared cache objects that the video cache classes read
 * through static fields. init must run with a non-null file cache and context. It keeps the
 * application context and installs the file cache only once. It attaches a removal listener so the
 * entry store drops evicted keys, then hands the same caches to the ExternalClient and
 * PreloadManager singletons. proxyCache has to be assigned before init, because init reads it only
 * once and passes that value on.
 */
package com.bykv.vk.openvk.component.video.cache;

import strings.StringDecoder;

import android.annotation.SuppressLint;
import android.content.Context;

import com.bykv.vk.openvk.component.video.db.CacheEntryStore;
import com.bykv.vk.openvk.component.video.cache2.DiskCacheDir;
import com.bykv.vk.openvk.component.video.cache2.LruFileCache;

import java.util.Objects;
import java.util.Set;

public class CacheConfig {

    public static final boolean debug = com.bytedance.sdk.component.utils.l.d();

    /**
     * Written by setDebugMode; every field here is volatile so that writes made on one thread are
     * visible to all threads without locking.
     */
    public static volatile boolean debugMode;
    public static volatile boolean enabled = true;
    public static volatile LruFileCache fileCache;
    public static volatile int preloadStrategy = 0;
    // 1: cancel only the preload of the current key; 2: cancel all preloads;
    // 3: cancel all and run them again once the current key is cleared
    public static volatile int preloadMode = 3;
    public static volatile Integer loadRetries;

    public static volatile DiskCacheDir proxyCache;
    private static volatile CacheEntryStore cacheIndex;
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;
    public static volatile boolean initialized;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setDebugMode(boolean mode) {
        CacheConfig.debugMode = mode;
    }

    public static void setEnabled(boolean enabled) {
        CacheConfig.enabled = enabled;
    }

    public static LruFileCache getFileCache() {
        return fileCache;
    }

    public static void setPreloadStrategy(int strategy) {
        preloadStrategy = strategy;
    }

    /**
     * Both arguments are required, and a null for either throws. The application context is
     * refreshed on every call, even when the cache is already set.
     */
    public static void init(final LruFileCache fileCache, final Context context) {
        if (fileCache == null || context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else {
            appContext = context.getApplicationContext();
            // Once a file cache is installed, later calls change nothing else: the first cache,
            // its listener and the wiring below stay as they are.
            if (CacheConfig.fileCache != null) {
                return;
            }
            // Read into a local once, so the directory check and PreloadManager.setProxyCache both
            // use the same value even if proxyCache is reassigned concurrently.
            final DiskCacheDir proxy = proxyCache;
            // The proxy cache and the file cache must not share a directory, compared by absolute
            // path; a clash throws before any state is set.
            if (proxy != null && proxy.dir.getAbsolutePath().equals(fileCache.dir.getAbsolutePath())) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
            CacheConfig.fileCache = fileCache;
            cacheIndex = CacheEntryStore.getInstance(context);
            CacheConfig.fileCache.addListener(new LruFileCache.EvictionListener() {
                @Override
                public void onFileAdded(String key) {
                    if (debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }

                @Override
                public void onFilesRemoved(Set<String> keys) {
                    // Keeps the entry store in step with the disk cache: keys whose files were
                    // evicted are removed from it.
                    getCacheIndex().remove(keys, 0);
                    if (debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        Objects.toString(keys);
                    }
                }

            });
            final ExternalClient client = ExternalClient.getInstance();
            client.setFileCache(fileCache);
            client.setCacheIndex(cacheIndex);
            final PreloadManager manager = PreloadManager.getInstance();
            manager.setFileCache(fileCache);
            manager.setProxyCache(proxy);
            manager.setCacheIndex(cacheIndex);
        }
    }

    public static DiskCacheDir getProxyCache() {
        return proxyCache;
    }

    public static CacheEntryStore getCacheIndex() {
        return cacheIndex;
    }
}
