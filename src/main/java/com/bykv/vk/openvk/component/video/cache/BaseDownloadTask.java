/*
 * Shared base for download runnables: it holds the cache targets, request inputs and a lifecycle
 * state with three values, and it builds HTTP requests for one host entry. A subclass's run loop
 * calls openConnection with a byte offset and limit, then passes the bytes read to reportProgress.
 * reportProgress forwards only rising percentages to the listener, on the main thread. The state
 * moves from 0 (running) to 1 (cancelled) or 2 (finished) by compareAndSet, so whichever of cancel
 * or finish comes first wins and the other is ignored.
 */
package com.bykv.vk.openvk.component.video.cache;

import strings.StringDecoder;

import com.bykv.vk.openvk.component.video.db.CacheEntryStore;
import com.bykv.vk.openvk.component.video.cache.proxy.error.CancelException;
import com.bykv.vk.openvk.component.video.net.http.HttpClient;
import com.bykv.vk.openvk.component.video.net.http.HttpClientFactory;
import com.bykv.vk.openvk.component.video.net.http.HttpRequest;
import com.bykv.vk.openvk.component.video.net.http.HttpResponse;
import com.bykv.vk.openvk.component.video.core.cache.listener.ProgressListener;
import com.bykv.vk.openvk.component.video.cache2.CacheStore;
import com.bykv.vk.openvk.component.video.cache2.DiskCacheDir;
import com.bykv.vk.openvk.component.video.cache4.CacheUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * 下载任务基类
 */
 abstract class BaseDownloadTask implements Runnable {
    /**
     * Shared by all instances, so each task gets a distinct taskId, increasing from 1.
     */
    private static final AtomicLong idCounter = new AtomicLong();

    // 基础资源
    public final CacheEntryStore cacheManager;

    //基础参数
    public final AtomicInteger bytesDownloaded = new AtomicInteger();
    /**
     * Set by the subclass when a run ends, as elapsed realtime in milliseconds.
     */
    public final AtomicLong elapsedTime = new AtomicLong();

    public  ProgressListener listener;
    public volatile List<Playlist.PlaylistHeader> headers;
    public  volatile String url;
    public volatile String cacheKey;
    public volatile CacheStore cacheStore;
    /**
     * A non-null owner makes openConnection use the ExternalClient loaders instead of
     * PreloadManager's, and makes getDownloadType return owner.info.flags.
     */
    public volatile Playlist owner;
    public volatile HostRotator source;

    // 基础标志
    public volatile boolean paused = false;
    public final long taskId = idCounter.incrementAndGet();
    // 0：进行中，1：已取消，2：已完成
    private final AtomicInteger state = new AtomicInteger(0);

    /**
     * Highest percentage already announced; it starts at -1 so that even a first value of 0 is
     * reported.
     */
    private int lastProgress = -1;

    public BaseDownloadTask(CacheStore cacheStore, CacheEntryStore cacheManager) {
        this.cacheStore = cacheStore;
        this.cacheManager = cacheManager;
    }

    /**
     * Checkpoint between download steps, so a cancel() from another thread stops the work at the
     * next check.
     */
    public void throwIfCancelled() throws CancelException {
        if (isCancelled()) throw new CancelException();
    }

    /**
     * 取消任务
     */
    public void cancel() {
        // Moves only from running to cancelled; a task that has already finished stays finished.
        state.compareAndSet(0, 1);
    }

    /**
     * Copies the configured headers except four skipped keys, adds a range header derived from
     * offset and limit, and sets primary and fallback hosts resolved from the loaders by
     * item.sequence. Returns null without sending if paused was set, and clears the flag so the
     * next call goes through.
     */
    public HttpResponse openConnection(HostRotator.HostItem item, int offset, int limit, String method) throws IOException {
        HttpClient client = HttpClientFactory.getInstance().getClient();
        final HttpRequest request = new HttpRequest();
        final HashMap<String, String> map = new HashMap<>();

        request.url = item.url;
        request.method = 0;

        // Method code 0 by default, switched to 4 when the method argument matches, ignoring case.
        if (StringDecoder.decode("").equalsIgnoreCase(method)) request.method = 4;

        // Reads the volatile list once, so a concurrent reassignment can't swap it in the middle
        // of the loop.
        List<Playlist.PlaylistHeader> headers = this.headers;
        if (headers != null && !headers.isEmpty()) {
            for (Playlist.PlaylistHeader header : headers) {
                // 跳过指定的消息头
                if (StringDecoder.decode("").equalsIgnoreCase(header.key)
                        || StringDecoder.decode("").equalsIgnoreCase(header.key)
                        || StringDecoder.decode("").equalsIgnoreCase(header.key)
                        || StringDecoder.decode("").equalsIgnoreCase(header.key)
                ) continue;
                map.put(header.key, header.value);
            }
        }

        final String range = CacheUtils.buildRangeHeaderValue(offset, limit);
        // The range header is added only when the helper returns a value.
        if (range != null) map.put(StringDecoder.decode(""), range);
        if (CacheConfig.debugMode) map.put(StringDecoder.decode(""), StringDecoder.decode(""));

        //如果已经设置动态域名
        PreloadManager preloadManager = PreloadManager.getInstance();
        ExternalClient externalClient = ExternalClient.getInstance();
        // Either loader may be null, which leaves that host field of the request unset.
        boolean isSystem = owner == null;
        PreloadLoader loader1 = isSystem ? preloadManager.getDefaultLoader() : externalClient.getPrimaryLoader();
        PreloadLoader loader2 = isSystem ? preloadManager.getLoader() : externalClient.getSecondaryLoader();
        if (loader1 != null || loader2 != null) {
            if (loader1 != null) {
                String dynamicUrl = loader1.resolve(item.sequence);
                request.primaryHost = dynamicUrl;
            }

            if (loader2 != null) {
                String dynamicUrl = loader2.resolve(item.sequence);
                request.fallbackHost = dynamicUrl;
            }
        }

        request.headers = map;
        // Checked after the request is built but before it is sent; the flag works only once.
        if (paused) {
            paused = false;
            return null;
        }
        return client.execute(request);
    }

    /**
     * Reports only when the preload strategy is 1, or 2 for local (type 1) tasks. Example: 3,000
     * of 12,000 bytes gives 25; a later call that also yields 25 or less is dropped, so the
     * listener sees strictly rising values capped at 100.
     */
    public void reportProgress(int contentLength, int bytesRead) {
        if (contentLength <= 0 || bytesRead < 0) return;

        final int preloadStrategy = CacheConfig.preloadStrategy;
        final int type = getDownloadType();
        final boolean local = type == 1;
        if (preloadStrategy == 1
                || (preloadStrategy == 2 && local)) {

            int progress = (int) ((float) bytesRead / contentLength * 100f);
            if (progress > 100) progress = 100;

            // The compare and update are done together under the lock, so two threads can't both
            // report the same percentage.
            synchronized (this) {
                if (progress <= lastProgress) return;
                lastProgress = progress;
            }

            CacheUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    // Read on the main thread when the runnable runs, so the listener current at
                    // that moment is used, with the latest lastProgress rather than this call's
                    // value.
                    ProgressListener listener = BaseDownloadTask.this.listener;
                    if (listener != null) listener.onProgress(source, getProgress(BaseDownloadTask.this));
                }
            });
        }
    }

    /**
     * Empty hook; the subclass calls it on failed attempts, passing whether the task is local.
     */
    public void onError(Boolean local, String url, Throwable exception) {
    }

    /**
     * 当前任务是否已取消
     *
     * @return true 已取消 false 未取消
     */
    public boolean isCancelled() {
        return state.get() == 1;
    }

    /**
     * 标记为完成状态
     */
    public void finish() {
        state.compareAndSet(0, 2);
    }

    /**
     * 当前任务是否已完成
     *
     * @return true 已完成 false 未完成
     */
    public boolean isFinished() {
        return state.get() == 2;
    }

    /**
     * 获取下载类型
     *
     * @return 有 owner 时为其类型，否则磁盘缓存目录为 1，其他为 0
     */
    public int getDownloadType() {
        if (owner != null) {
            return owner.info.flags;
        } else return cacheStore instanceof DiskCacheDir ? 1 : 0;

    }

    /**
     * 当前任务的下载类型是否为 1
     *
     * @return true：是 false：否
     */
    public boolean isLocal() {
        return getDownloadType() == 1;
    }

    public static int getProgress(BaseDownloadTask task) {
        return task.lastProgress;
    }
}
