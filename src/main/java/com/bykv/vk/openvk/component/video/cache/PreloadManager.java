/*
 * Runs background partial downloads that prefetch resources into either the proxy cache (video) or
 * the file cache (other), up to a byte limit per resource. In-flight tasks are tracked per type in
 * a map from cache key to DownloadTask; a task's finish callback removes it again.
 * preloadWithHeaders filters out anything already cached far enough, already loading or already
 * queued, then runs a DownloadTask on a small pool whose queue favours the newest task.
 * applyPolicy sets a "current" key and, by CacheConfig.preloadMode, cancels tasks and may park
 * their requests to replay once the key is cleared. The setters must be called first
 * (CacheConfig.init does this), or preloads are dropped.
 */
package com.bykv.vk.openvk.component.video.cache;

import strings.StringDecoder;

import android.os.Process;
import android.text.TextUtils;
import android.util.SparseArray;

import com.bykv.vk.openvk.component.video.api.crypto.Md5Utils;
import com.bykv.vk.openvk.component.video.db.CacheEntryStore;
import com.bykv.vk.openvk.component.video.db.CacheType;
import com.bykv.vk.openvk.component.video.cache2.CacheStore;
import com.bykv.vk.openvk.component.video.cache2.DiskCacheDir;
import com.bykv.vk.openvk.component.video.cache2.LruFileCache;
import com.bykv.vk.openvk.component.video.cache4.CacheUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PreloadManager {

    private static volatile PreloadManager instance;

    private volatile PreloadLoader loader;
    private volatile PreloadLoader defaultLoader;
    private volatile DiskCacheDir proxyCache;
    private volatile LruFileCache fileCache;
    private volatile CacheEntryStore cacheIndex;
    /**
     * Set by applyPolicy. While it is non-null, new preloads are held, dropped or filtered,
     * according to the mode.
     */
    private volatile String currentKey;
    /**
     * Compared with isVideo in mode 1, so only a task of the matching cache type counts as the
     * current one.
     */
    private volatile boolean currentSilent;
    /**
     * Default limit of 163840 bytes, used whenever a caller passes maxSize of 0 or less.
     */
    private volatile int preloadSize = 160 * 1024;
    /**
     * Slot 0 holds non-video tasks and slot 1 holds video tasks, each keyed by cache key. All
     * access is guarded by synchronized (tasks).
     */
    private final SparseArray<Map<String, DownloadTask>> tasks = new SparseArray<>(2);
    /**
     * Requests parked under mode 3. equals ignores headers and urls, so when a duplicate is added,
     * HashSet keeps the first one's headers and urls.
     */
    private final HashSet<PreloadRequest> pendingRequests = new HashSet<>();
    private final DownloadTask.Listener taskListener = new DownloadTask.Listener() {
        @Override
        public void onTaskFinished(DownloadTask task) {
            // Removing the finished task lets a later preload of the same key run instead of being
            // treated as a duplicate.
            final int key = task.getDownloadType();
            synchronized (tasks) {
                Map<String, DownloadTask> map = tasks.get(key);
                if (map != null) {
                    map.remove(task.cacheKey);
                }
            }
            if (CacheConfig.debug) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        }
    };

    private final TaskQueue<Runnable> taskQueue = new TaskQueue<>();
    /**
     * Must stay declared after taskQueue, because field initializers run in order and
     * createExecutor needs the queue.
     */
    private final ExecutorService executor = createExecutor(taskQueue);

    private PreloadManager() {
        // Links the queue to its pool before anything can be offered, because TaskQueue.offer
        // reads the pool's counters.
        taskQueue.setExecutor((ThreadPoolExecutor) executor);
        tasks.put(0, new HashMap<>());
        tasks.put(1, new HashMap<>());
    }

    public static PreloadManager getInstance() {
        if (instance == null) {
            synchronized (PreloadManager.class) {
                if (instance == null) {
                    instance = new PreloadManager();
                }
            }
        }
        return instance;
    }

    public void setFileCache(LruFileCache fileCache) {
        this.fileCache = fileCache;
    }

    public void setProxyCache(DiskCacheDir proxyCache) {
        this.proxyCache = proxyCache;
    }

    public PreloadLoader getLoader() {
        return loader;
    }

    public void setCacheIndex(CacheEntryStore cacheIndex) {
        this.cacheIndex = cacheIndex;
    }

    public void setPreloadSize(int preloadSize) {
        // A value of zero or less is ignored, so the previous limit stays.
        if (preloadSize > 0) {
            this.preloadSize = preloadSize;
        }
        if (CacheConfig.debug) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
    }

    public synchronized void onProgress(long cachedBytes, long totalBytes, long recency) {}

    public PreloadLoader getDefaultLoader() {
        return defaultLoader;
    }

    /**
     * A non-null key means a resource is now in use. mode 3 cancels every task and parks its
     * request. mode 2 cancels every task and drops its request. mode 1 cancels only the task
     * stored under this exact key. A null key replays whatever was parked.
     */
    public void applyPolicy(boolean silent, String key) {
        currentKey = key;
        currentSilent = silent;
        if (CacheConfig.debug) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        if (key == null) {
            // The key was cleared: run the requests that were held back meanwhile
            HashSet<PreloadRequest> pending = null;
            synchronized (pendingRequests) {
                if (!pendingRequests.isEmpty()) {
                    // The set is copied and cleared under the lock, then replayed from the copy. A
                    // request parked again during replay goes into the live set instead of the one
                    // being iterated.
                    pending = new HashSet<>(pendingRequests);
                    pendingRequests.clear();
                }
            }
            if (pending != null) {
                for (PreloadRequest r : pending) {
                    // r.maxSize is the size resolved at the first call, so a replay keeps that
                    // limit even if setPreloadSize changed it since.
                    preloadWithHeaders(r.isVideo, r.isDirectKey, r.maxSize, r.key, r.headers, r.urls);
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
            }
            return;
        }
        final int mode = CacheConfig.preloadMode;
        if (mode == 3 || mode == 2) {
            HashSet<DownloadTask> cancels = null;
            // Tasks are gathered and the maps cleared under the lock; cancel runs afterwards,
            // outside it. A cleared map also turns each later finish callback into a no-op
            // removal.
            synchronized (tasks) {
                int size = tasks.size();
                for (int i = 0; i < size; i++) {
                    Map<String, DownloadTask> cancellable = tasks.get(tasks.keyAt(i));
                    if (cancellable != null) {
                        Collection<DownloadTask> values = cancellable.values();
                        if (values != null && !values.isEmpty()) {
                            if (cancels == null) {
                                cancels = new HashSet<>();
                            }
                            cancels.addAll(values);
                        }
                        cancellable.clear();
                    }
                }
            }
            if (cancels != null && !cancels.isEmpty()) {
                for (DownloadTask t : cancels) {
                    t.cancel();
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                }
                if (mode == 3) {
                    synchronized (pendingRequests) {
                        for (DownloadTask t : cancels) {
                            // The tag was set to the PreloadRequest when the task was built, so
                            // the exact call can be made again later.
                            PreloadRequest s = (PreloadRequest) t.tag;
                            if (s != null) {
                                pendingRequests.add(s);
                            }
                        }
                    }
                }
            }
        } else if (mode == 1) {
            DownloadTask cancel = null;
            synchronized (tasks) {
                // The key is used as given to look up the map, so for mode 1 the caller has to
                // pass the cache key, not the raw key.
                Map<String, DownloadTask> cancellable = tasks.get(CacheType.of(silent));
                if (cancellable != null) {
                    cancel = cancellable.remove(key);
                }
            }
            if (cancel != null) {
                cancel.cancel();
            }
        }
    }

    public void preload(final boolean isVideo, final boolean isDirectKey, final int maxSize, final String key, final String... urls) {
        preloadWithHeaders(isVideo, isDirectKey, maxSize, key, null, urls);
    }

    public void preloadWithHeaders(final boolean isVideo, final boolean isDirectKey, final int maxSize, final String key, final Map<String, String> mediaHeaders, final String... urls) {
        if (CacheConfig.debug) {
            StringDecoder.decode("");
            StringDecoder.decode("");
        }
        // Video goes to the proxy cache, anything else to the file cache. A missing cache or entry
        // store ends the call with nothing queued.
        final CacheStore saver = isVideo ? proxyCache : fileCache;
        final CacheEntryStore cacheIndex = this.cacheIndex;
        if (saver == null || cacheIndex == null) {
            if (CacheConfig.debug) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return;
        }
        if (TextUtils.isEmpty(key) || urls == null || urls.length <= 0) {
            return;
        }
        final int size;
        if (maxSize > 0) {
            size = maxSize;
        } else {
            size = preloadSize;
        }
        // Unless isDirectKey is set, the MD5 of the key is used, so a raw key and its hash never
        // clash in the map.
        final String cacheKey = isDirectKey ? key : Md5Utils.md5(key);
        File cached = saver.getOrCreate(cacheKey);
        if (cached != null) {
            final long consumed = cached.length();
            // Example: with maxSize 0 the limit is 163840, so a 200000-byte cached file is already
            // enough and nothing is downloaded; a 50000-byte file goes on.
            if (consumed >= size) {
                if (CacheConfig.debug) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    cached.length();
                    StringDecoder.decode("");
                }
                return;
            }
        }
        // When ExternalClient is already loading this key, the preload is skipped.
        if (ExternalClient.getInstance().isLoading(CacheType.of(isVideo), cacheKey)) {
            if (CacheConfig.debug) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return;
        }
        DownloadTask task;
        synchronized (tasks) {
            Map<String, DownloadTask> cancellable = tasks.get(isVideo ? 1 : 0);
            // A task already in flight for this key turns a repeat call into a no-op.
            if (cancellable.containsKey(cacheKey)) {
                return;
            }
            final PreloadRequest request = new PreloadRequest(isVideo, isDirectKey, size, key, mediaHeaders, urls);
            final String current = currentKey;
            // With a current key set, mode 3 parks every new request, mode 2 drops every one, and
            // mode 1 drops only a request of the same type whose cache key equals the current key.
            if (current != null) {
                final int mode = CacheConfig.preloadMode;
                if (mode == 3) {
                    // Held back until the current key is cleared
                    synchronized (pendingRequests) {
                        pendingRequests.add(request);
                    }
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    return;
                } else if (mode == 2) {
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    return;
                } else if (mode == 1 && currentSilent == isVideo && current.equals(cacheKey)) {
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    return;
                }
            }
            List<Playlist.PlaylistHeader> headers = null;
            // Filtered headers are copied into new objects, skipping null entries; when filtering
            // gives null, the task gets no headers.
            List<Playlist.PlaylistHeader> temp = CacheUtils.filterHeaders(CacheUtils.toHeaderList(mediaHeaders));
            if (temp != null) {
                headers = new ArrayList<>(temp.size());
                for (int i = 0, count = temp.size(); i < count; i++) {
                    final Playlist.PlaylistHeader header = temp.get(i);
                    if (header != null) {
                        headers.add(new Playlist.PlaylistHeader(header.key, header.value));
                    }
                }
            }
            task = new DownloadTask.Builder()
                    .setCacheStore(saver)
                    .setCacheManager(cacheIndex)
                    .setUrl(key)
                    .setCacheKey(cacheKey)
                    .setSource(new HostRotator(CacheUtils.filterHttpUrls(urls)))
                    .setHeaders(headers)
                    .setSizeLimit(size)
                    .setCallback(taskListener)
                    .setTag(request)
                    .build();
            // The task is registered under the lock before it runs. The finish callback takes the
            // same lock, so it always finds this entry and removes it.
            cancellable.put(cacheKey, task);
        }
        // Submitted outside the lock, so the pool's queue logic never runs while tasks is held.
        executor.execute(task);
    }

    public void cancel(String key) {
        // Shorthand that treats the key as a non-video, hashed key, matching preload with isVideo
        // and isDirectKey false.
        cancelTask(false, false, key);
    }

    public void cancelTask(final boolean isVideo, final boolean isDirectKey, final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // The lookup and cancel are posted through CacheUtils.runOnMainThread instead of running
        // inline.
        CacheUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                DownloadTask cancel = null;
                synchronized (tasks) {
                    Map<String, DownloadTask> cancellable = tasks.get(CacheType.of(isVideo));
                    if (cancellable != null) {
                        // The key is hashed the same way as in preloadWithHeaders, so isDirectKey
                        // must match the flag used when the preload was started.
                        cancel = cancellable.remove(isDirectKey ? key : Md5Utils.md5(key));
                    }
                }
                if (cancel != null) {
                    cancel.cancel();
                }
            }
        });
    }

    public void cancelAll() {
        CacheUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                ArrayList<DownloadTask> cancels = new ArrayList<>();
                synchronized (tasks) {
                    int count = tasks.size();
                    for (int i = 0; i < count; i++) {
                        Map<String, DownloadTask> cancellable = tasks.get(tasks.keyAt(i));
                        if (cancellable != null) {
                            cancels.addAll(cancellable.values());
                            cancellable.clear();
                        }
                    }
                    // Runnables still waiting in the queue are dropped as well, so they never
                    // reach a worker; cancel is still called on each collected task.
                    taskQueue.clear();
                }
                for (DownloadTask t : cancels) {
                    t.cancel();
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        t.toString();
                        StringDecoder.decode("");
                    }
                }
            }
        });
    }

    /**
     * Pool of 0 core threads and 1 to 4 maximum threads, idle threads ending after 60 seconds.
     * Examples: 8 CPUs give 4 threads, 2 give 2, a reported 0 gives 1.
     */
    private static ExecutorService createExecutor(final TaskQueue<Runnable> queue) {
        final int cpuCount = CacheUtils.getCpuCount();
        final int maxThreads;
        if (cpuCount < 1) {
            maxThreads = 1;
        } else if (cpuCount > 4) {
            maxThreads = 4;
        } else {
            maxThreads = cpuCount;
        }
        return new ThreadPoolExecutor(0, maxThreads, 60L, TimeUnit.SECONDS, queue, new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable r) {
                final Thread t = new Thread(r) {
                    @Override
                    public void run() {
                        try {
                            // Set inside run because Process.setThreadPriority applies to the
                            // calling thread. If it fails, the error is printed and the task still
                            // runs.
                            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                        } catch (Throwable t) {
                            t.printStackTrace();
                        }
                        super.run();
                    }
                };
                t.setName(StringDecoder.decode("") + t.getId());
                // Daemon threads do not keep the JVM alive.
                t.setDaemon(true);
                if (CacheConfig.debug) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    t.getName();
                }
                return t;
            }
        }, new RejectedExecutionHandler() {
            @Override
            public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
                // All threads busy: keep the task at the head of the queue
                try {
                    // offerFirst bypasses the overridden offer, so a rejected task is queued at
                    // the head without being refused a second time.
                    queue.offerFirst(r);
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                } catch (Throwable t) {
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * The deque makes the pool grow to its maximum before queueing, then run the newest task
     * first.
     */
    public static final class TaskQueue<T> extends LinkedBlockingDeque<T> {

        private ThreadPoolExecutor executor;

        private TaskQueue() {
        }

        /**
         * Must be called exactly once, before any offer. A second call or a null argument throws.
         */
        public void setExecutor(ThreadPoolExecutor executor) {
            synchronized (this) {
                if (this.executor != null) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                if (executor == null) {
                    throw new NullPointerException(StringDecoder.decode(""));
                }
                this.executor = executor;
            }
        }

        // Refusing the task lets the pool start another thread while below its maximum;
        // otherwise the newest task goes first.
        @Override
        public boolean offer(T task) {
            synchronized (this) {
                final int poolSize = executor.getPoolSize();
                final int activeCount = executor.getActiveCount();
                final int maximumPoolSize = executor.getMaximumPoolSize();
                // Example with a maximum of 4: 2 threads both busy returns false and the pool adds
                // a third thread. 4 busy threads, or 2 threads with 1 idle, put the task at the
                // head.
                if (activeCount >= poolSize && poolSize < maximumPoolSize) {
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    return false;
                }
            }
            return offerFirst(task);
        }

    }

    /**
     * Holds the arguments of one preload so that applyPolicy can repeat the exact call after
     * parking it.
     */
    public static final class PreloadRequest {

        public final boolean isVideo;
        public final boolean isDirectKey;
        public final int maxSize;
        public final String key;
        public final Map<String, String> headers;
        public final String[] urls;

        public PreloadRequest(boolean isVideo, boolean isDirectKey, int maxSize, String key, Map<String, String> headers, String[] urls) {
            this.isVideo = isVideo;
            this.isDirectKey = isDirectKey;
            this.maxSize = maxSize;
            this.key = key;
            this.headers = headers;
            this.urls = urls;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null || PreloadRequest.class != obj.getClass()) {
                return false;
            }
            final PreloadRequest o = (PreloadRequest) obj;
            if (isVideo != o.isVideo) {
                return false;
            }
            if (isDirectKey != o.isDirectKey) {
                return false;
            }
            if (maxSize != o.maxSize) {
                return false;
            }
            return key.equals(o.key);
        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, so equal requests hash alike in
            // pendingRequests.
            int result = 31 * (isVideo ? 1 : 0) + (isDirectKey ? 1 : 0);
            result = 31 * result + maxSize;
            result = 31 * result + key.hashCode();
            return result;
        }

    }

}
