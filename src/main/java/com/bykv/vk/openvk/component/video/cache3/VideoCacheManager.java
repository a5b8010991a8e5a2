/*
 * Sets up a disk-backed video cache and one background thread that turns cache requests into
 * preload calls. submit runs init lazily; init creates the cache directory and LruFileCache,
 * configures CacheConfig and PreloadManager, and starts a CacheWorker. A request goes through add
 * into a pooled CacheTask on the ready queue. Holding its own monitor, the worker copies each
 * ready task's URL fields into the pending queue, dispatches every pending task by its action code
 * to PreloadManager or the caches, returns it to the pool and waits. All callers share one
 * instance through InstanceHolder.
 */
package com.bykv.vk.openvk.component.video.cache3;

import strings.StringDecoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.cache.CacheConfig;
import com.bykv.vk.openvk.component.video.cache.ExternalClient;
import com.bykv.vk.openvk.component.video.cache.PreloadManager;
import com.bykv.vk.openvk.component.video.cache2.LruFileCache;
import com.bykv.vk.openvk.component.video.cache4.CacheUtils;
import com.bytedance.sdk.component.utils.l;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class VideoCacheManager {
    private HashMap<String, Boolean> flags = new HashMap<String, Boolean>();
    public static final boolean ENABLED = VideoLogger.isEnabled();
    private CacheWorker worker;

    /**
     * Makes a subdirectory of the app cache directory and opens an LruFileCache over it; returns
     * null if the constructor throws IOException, which init treats as failure.
     */
    private static LruFileCache createDiskCache() {
        File externalCache = new File(AppConfigProvider.getContext().getCacheDir(), StringDecoder.decode(""));
        if (!externalCache.exists()) {
            externalCache.mkdirs();
        }
        LruFileCache diskCache = null;
        try {
            diskCache = new LruFileCache(externalCache);
            //最大缓存容量100MB
            diskCache.setMaxSize(104857600);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return diskCache;
    }

    /**
     * Only InstanceHolder calls this; the result of init is dropped here, so if it fails, later
     * submit calls try init again.
     */
    private VideoCacheManager() {
        init();
    }

    /**
     * All queue hand-offs and the whole run loop use this thread object's monitor, so producers
     * and the worker never touch the queues at the same time.
     */
    public class CacheWorker extends Thread {
        /**
         * Holds tasks that still carry their VideoCacheRequest; the caller's thread fills it
         * through add.
         */
        private Queue<CacheTask> ready = new LinkedBlockingQueue<>();
        /**
         * Holds tasks whose URL fields are filled in and are ready to dispatch; only the worker
         * thread fills it, during processReady.
         */
        private Queue<CacheTask> pending = new LinkedBlockingQueue<>();
        /**
         * Recycled tasks, capped at 10; offer quietly drops any task past that cap, which is then
         * left to garbage collection.
         */
        private final Queue<CacheTask> pool = new ArrayBlockingQueue<>(10);


        public class CacheTask {
            public int action;
            public VideoCacheRequest request;
            public String[] urls;
            public String url;
            public int flags;
            public String fallbackUrl;
        }

        private boolean running = true;

        // Intentionally empty hook.
        private void checkState() {
        }

        // Intentionally empty hook.
        private void checkLifecycle() {
        }

        /**
         * Reuses a pooled task when one exists, else makes a new one; only action and request are
         * set here, and processReady overwrites the URL fields later.
         */
        private CacheTask obtainTask(int action, VideoCacheRequest request) {
            checkState();
            l.b(StringDecoder.decode(""), StringDecoder.decode("") + pool.size());
            CacheTask task = pool.poll();
            if (task == null) {
                task = new CacheTask();
            }

            task.action = action;
            task.request = request;
            return task;
        }

        /**
         * synchronized so that notify holds the monitor, as Object.notify requires; if add is
         * called while the worker is busy, it blocks until the worker reaches wait.
         */
        private synchronized void enqueueReady(CacheTask task) {
            checkState();
            ready.add(task);
            notify();
        }

        /**
         * notify here needs the caller to hold this monitor; it is only called from processReady
         * inside run's synchronized block, and calling it anywhere else would throw
         * IllegalMonitorStateException.
         */
        private void enqueue(CacheTask task) {
            checkLifecycle();
            if (task == null) {
                return;
            }
            pending.offer(task);
            notify();
        }

        private void processReady() {
            checkLifecycle();
            while (true) {
                CacheTask task = ready.poll();
                if (task == null) {
                    return;
                }
                task.url = task.request.getUrl();
                task.urls = new String[]{task.request.getUrl()};
                task.flags = task.request.getPreloadSize();
                task.fallbackUrl = task.request.getFallbackUrl();
                // Prefer the fallback URL when one is set
                if (!TextUtils.isEmpty(task.request.getFallbackUrl())) {
                    task.url = task.request.getFallbackUrl();
                }
                // Drops the request so a task kept in the pool does not hold on to it.
                task.request = null;
                enqueue(task);
            }
        }

        @Override
        public void run() {
            while (running) {
                synchronized (this) {
                    // Because checking and waiting happen under the same monitor that enqueueReady
                    // takes, a task added while the worker is busy is always found on the next
                    // pass, before the worker waits again.
                    if (!ready.isEmpty()) {
                        processReady();
                    }

                    while (!pending.isEmpty()) {
                        CacheTask task = pending.poll();
                        if (task == null) {
                            continue;
                        }
                        // 0: preload, 1: cancel one URL, 2: cancel all, 3: cancel all and clear caches, 4: stop the worker
                        switch (task.action) {
                            case 0:
                                // Keeps only the URLs that CacheUtils.isHttpUrl accepts; if none
                                // pass, preload is still called, but with an empty array.
                                String[] urls = task.urls;
                                if (urls != null && urls.length > 0) {
                                    List<String> validUrls = new ArrayList<String>();
                                    for (String url : task.urls) {
                                        if (CacheUtils.isHttpUrl(url)) {
                                            validUrls.add(url);
                                        }
                                    }

                                    String[] filtered = validUrls.toArray(new String[validUrls.size()]);

                                    final boolean hasFallbackUrl = !TextUtils.isEmpty(task.fallbackUrl);
                                    PreloadManager.getInstance().preload(false, hasFallbackUrl, task.flags, task.url, filtered);
                                }

                                break;
                            case 1:
                                PreloadManager.getInstance().cancel(task.url);

                                break;
                            case 2:
                                PreloadManager.getInstance().cancelAll();
                                break;
                            case 3:
                                PreloadManager.getInstance().cancelAll();
                                if (CacheConfig.getProxyCache() != null) {
                                    CacheConfig.getProxyCache().clearAll();
                                }
                                if (CacheConfig.getFileCache() != null) {
                                    CacheConfig.getFileCache().clearAll();
                                }
                                break;
                            case 4:
                                PreloadManager.getInstance().cancelAll();
                                running = false;
                        }
                        recycle(task);

                    }

                    try {
                        // wait releases the monitor so enqueueReady can run, and notify from there
                        // wakes the loop for another pass.
                        wait();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        /**
         * Clears the task's URL and request references and sets action to -1 before returning it
         * to the pool.
         */
        private void recycle(CacheTask task) {
            checkLifecycle();
            task.urls = null;
            task.url = null;
            task.action = -1;
            task.request = null;
            pool.offer(task);
        }

        public void add(VideoCacheRequest task) {
            enqueueReady(obtainTask(0, task));
        }

    }

    /**
     * Once worker is set, this returns true at once. It returns false when the disk cache cannot
     * be opened or when starting the worker or calling CacheConfig.init throws.
     */
    public boolean init() {
        if (worker != null) {
            return true;
        }
        LruFileCache fileCache = createDiskCache();
        if (fileCache == null) {
            return false;
        }
        //判断是否可以缓存，Set up cache config
        CacheConfig.setEnabled(true);
        CacheConfig.setDebugMode(true);
        CacheConfig.setPreloadStrategy(1);
        ExternalClient.getInstance().prepare();

        try {
            worker = new CacheWorker();
            worker.setName(StringDecoder.decode(""));
            worker.start();
            CacheConfig.init(fileCache, AppConfigProvider.getContext());
            PreloadManager.getInstance().onProgress(30000, 30000, 30000);
        } catch (Exception e) {
            return false;
        }
        PreloadManager.getInstance().setPreloadSize(10485759);
        return true;
    }

    /**
     * Returns false without queuing anything when init fails; otherwise the request is handled
     * later on the worker thread.
     */
    public boolean submit(VideoCacheRequest videoCacheRequest) {
        if (init()) {
            worker.add(videoCacheRequest);
            return true;
        }
        return false;
    }


    public static VideoCacheManager getInstance() {
        return VideoCacheManager.InstanceHolder.getInstance();
    }

    /**
     * The JVM creates instance the first time InstanceHolder is used, which gives a lazy singleton
     * that is safe across threads without locking.
     */
    public static class InstanceHolder {
        private static final VideoCacheManager instance = new VideoCacheManager();

        public static VideoCacheManager getInstance() {
            return instance;
        }
    }


}
