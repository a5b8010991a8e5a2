/*
 * Downloads one cache entry into a file, resuming from the file's current length and trying hosts
 * from a HostRotator until an attempt completes. run() marks the file in use, calls
 * downloadWithRetries, records the elapsed time, releases the file and notifies the Listener. Each
 * attempt skips the work if the file already reaches sizeLimit or the stored entry length.
 * Otherwise it opens a ranged request, checks the response and its length against CacheEntryStore,
 * then streams bytes into a CacheFile while waking threads that wait on lock. Builder checks the
 * required inputs before construction.
 */
package com.bykv.vk.openvk.component.video.cache;

import strings.StringDecoder;

import android.os.SystemClock;
import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.db.CacheEntry;
import com.bykv.vk.openvk.component.video.db.CacheEntryStore;
import com.bykv.vk.openvk.component.video.cache.proxy.error.CancelException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ContentException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.LengthMismatchException;
import com.bykv.vk.openvk.component.video.net.http.HttpResponse;
import com.bykv.vk.openvk.component.video.cache2.CacheStore;
import com.bykv.vk.openvk.component.video.cache4.CacheUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

 class DownloadTask extends BaseDownloadTask {
    /**
     * Refers to the task itself; when an owner is set, the write loop calls notifyAll on it after
     * each chunk, so threads waiting for more bytes wake up.
     */
    public final Object lock;

    private final int sizeLimit;
    private final Listener callback;
    public final Object tag;
    /**
     * Set when an attempt fails with a file error; this ends the retries, and the value is
     * returned by getHttpError.
     */
    private volatile CacheFile.FileException httpError;
    /**
     * Set on a length mismatch against the stored entry; this ends the retries without calling
     * onError.
     */
    private volatile LengthMismatchException failure;

    public DownloadTask(Builder builder) {
        super(builder.cacheStore, builder.cacheManager);
        this.sizeLimit = builder.sizeLimit;
        this.callback = builder.callback;
        this.lock = this;

        this.url = builder.url;
        this.cacheKey = builder.cacheKey;
        this.headers = builder.headers;
        this.source = builder.source;
        this.owner = builder.owner;
        this.tag = builder.tag;
    }


    /**
     * Returns true on the first attempt that returns normally, which includes the early returns
     * for a complete file or a paused connection. A ContentException marks the host with
     * addToPreferred and a timeout marks it with addToFallback, and both move on to the next host.
     * File errors, length mismatches and any other throwable stop with false.
     */
    private boolean downloadWithRetries() throws CancelException {
        while (source.hasNext()) {
            throwIfCancelled();
            final HostRotator.HostItem item = source.next();
            try {
                download(item);
                return true;
            } catch (ContentException e) {
                item.addToPreferred();
                onError(isLocal(), url, e);
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    item.addToFallback();
                }
                // A cancelled task skips onError for this IO failure; if hosts remain, the next
                // pass throws from throwIfCancelled.
                if (isCancelled()) continue;
                onError(isLocal(), url, e);
            } catch (CacheFile.FileException e) {
                this.httpError = e;
                onError(isLocal(), url, e);
                return false;
            } catch (LengthMismatchException e) {
                this.failure = e;
                return false;
            } catch (Throwable e) {
                return false;
            }
        }
        return false;
    }

    /**
     * cancelled starts true and is cleared only after the stream is read to its end, so every
     * other exit through finally, including exceptions and the size-limit return, marks the task
     * cancelled.
     */
    private void download(HostRotator.HostItem item) throws IOException, CacheFile.FileException, CancelException, LengthMismatchException {
        boolean cancelled = true;
        CacheFile file = null;
        InputStream input = null;

        File outputFile = this.cacheStore.getOrCreate(cacheKey);
        // The existing bytes decide where to resume: a 4,096-byte file resumes at offset 4096.
        long length = outputFile.length();
        int sizeLimit = this.sizeLimit;
        // A sizeLimit of 0 or less means there is no cap.
        if (sizeLimit > 0 && length >= sizeLimit) {
            if (CacheConfig.debug) {
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return;
        }

        int type = getDownloadType();
        CacheEntry entry = cacheManager.get(cacheKey, type);
        // The file already reaches the stored total length, so there is nothing left to fetch.
        if (entry != null && length >= entry.length) {
            if (CacheConfig.debug) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
            return;
        }

        throwIfCancelled();
        // offset tracks the absolute position in the resource, so progress includes the prefix
        // that was already there.
        int offset = (int) length;
        HttpResponse response = openConnection(item, offset, sizeLimit, StringDecoder.decode(""));
        // Null means the task was paused inside openConnection; the attempt ends quietly and the
        // caller counts it as success.
        if (response == null) return;

        try {
            // Checking the response
            throwIfCancelled();
            // The second argument is true only for tasks without an owner while
            // CacheConfig.enabled is set. A non-null reason becomes a ContentException, which
            // moves the retry loop to another host.
            String failureReason = CacheUtils.checkResponse(response, owner == null && CacheConfig.enabled, true);
            if (failureReason != null) {
                throw new ContentException(failureReason + StringDecoder.decode("") + url + StringDecoder.decode("") + item);
            }

            //Checking the body
            int contentLength = CacheUtils.getContentLength(response);

            // A stored total that differs from the length the server now reports means the bytes
            // on disk may not match this response, so appending is refused.
            if (entry != null && entry.length != contentLength) {
                if (CacheConfig.debug) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
                throw new LengthMismatchException(StringDecoder.decode("")
                        + entry.length
                        + StringDecoder.decode("")
                        + contentLength
                        + StringDecoder.decode("")
                        + url
                        + StringDecoder.decode("")
                        + item
                        + StringDecoder.decode("")
                        + entry.info
                );
            }

            //Creating cache buffer entry
            CacheUtils.getOrCreateCacheEntry(response, cacheManager, cacheKey, type);

            // Re-read after creation so progress uses the stored total; when there is no entry,
            // contentLength 0 makes reportProgress ignore every update.
            entry = cacheManager.get(cacheKey, type);
            if (entry != null) {
                contentLength = entry.length;
            } else {
                contentLength = 0;
            }

            //Start downloading
            input = response.getBody();
            file = new CacheFile(outputFile, StringDecoder.decode(CacheConfig.initialized ? "" : ""));
            // Writing continues after the existing bytes, matching the range requested from
            // offset.
            file.seek(length);

            if (CacheConfig.debug) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }

            int count;
            byte[] buffer = new byte[8 * 1024];
            // read returns -1 at end of stream; a read of 0 bytes just loops again.
            while ((count = input.read(buffer)) >= 0) {
                throwIfCancelled();

                if (count > 0) {
                    file.write(buffer, 0, count);
                    offset += count;
                    // Notify owner
                    if (owner != null)
                        synchronized (lock) {
                            lock.notifyAll();
                        }

                    this.bytesDownloaded.addAndGet(count);
                    // Example: resuming at 4,096 of 16,384 bytes and reading 8,192 gives offset
                    // 12,288, reported as 75%.
                    reportProgress(contentLength, offset);
                }

                // 达到大小上限时停止，任务按取消处理
                int size = this.sizeLimit;
                // Checked after each write, so the file can go past the limit by less than one 8
                // KiB buffer.
                if (size > 0 && offset >= size) {
                    if (CacheConfig.debug) {
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                        StringDecoder.decode("");
                    }
                    return;
                }

                throwIfCancelled();
            }

            // Reached only at end of stream; finish() takes effect only if no cancel came first.
            finish();
            cancelled = false;
            if (CacheConfig.debug) {
                StringDecoder.decode("");
                StringDecoder.decode("");
            }
        } finally {
            // Runs on every exit once the connection is open, closing the body and the file even
            // when a check throws.
            CacheUtils.closeQuietly(response.getBody());
            if (file != null) file.close();
            if (cancelled) {
                cancel();
                if (CacheConfig.debug) {
                    StringDecoder.decode("");
                    StringDecoder.decode("");
                }
            }
        }
    }

    @Override
    public void run() {
        // Paired with onFileReleased below, so the store knows the file is in use for the whole
        // run.
        this.cacheStore.onFileUsed(cacheKey);
        long time = SystemClock.elapsedRealtime();

        try {
            // Every throwable is swallowed, so the elapsed time, the release and the callback
            // still happen.
            downloadWithRetries();
        } catch (Throwable ignored) {
        }

        this.elapsedTime.set(SystemClock.elapsedRealtime() - time);

        // Released before the callback, so the listener sees the file no longer in use.
        this.cacheStore.onFileReleased(cacheKey);

        //通知监听器
        if (callback != null) callback.onTaskFinished(this);
    }

    public CacheFile.FileException getHttpError() {
        return httpError;
    }


    public LengthMismatchException getFailure() {
        return failure;
    }

    public interface Listener {
        void onTaskFinished(DownloadTask task);
    }

    /**
     * The setters for required fields reject null or empty values at once; build() checks them
     * again because the fields are public and can be assigned directly.
     */
    public static final class Builder {
        public CacheStore cacheStore;
        public CacheEntryStore cacheManager;
        public Listener callback;
        public String url;
        public String cacheKey;
        public List<Playlist.PlaylistHeader> headers;
        public HostRotator source;
        public int sizeLimit;
        public Playlist owner;
        public Object tag;

        public Builder setUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.url = url;
            return this;
        }

        public Builder setCacheKey(String cacheKey) {
            if (TextUtils.isEmpty(cacheKey)) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.cacheKey = cacheKey;
            return this;
        }

        public Builder setSource(HostRotator source) {
            if (source == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.source = source;
            return this;
        }

        public Builder setCacheStore(CacheStore cacheStore) {
            if (cacheStore == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.cacheStore = cacheStore;
            return this;
        }

        public Builder setCacheManager(CacheEntryStore cacheManager) {
            if (cacheManager == null) {
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }

            this.cacheManager = cacheManager;
            return this;
        }

        public Builder setHeaders(List<Playlist.PlaylistHeader> headers) {
            this.headers = headers;
            return this;
        }

        /**
         * 0 or below turns off the cap in download().
         */
        public Builder setSizeLimit(int sizeLimit) {
            this.sizeLimit = sizeLimit;
            return this;
        }

        public Builder setCallback(Listener callback) {
            this.callback = callback;
            return this;
        }


        /**
         * An owner changes which loaders are used, the download type and the lock notifications
         * made during writes.
         */
        public Builder setOwner(Playlist owner) {
            this.owner = owner;
            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;
            return this;
        }

        public DownloadTask build() {
            if (this.cacheStore == null
                    || this.cacheManager == null
                    || TextUtils.isEmpty(this.url)
                    || TextUtils.isEmpty(this.cacheKey)
                    || this.source == null) {
                throw new IllegalArgumentException();
            }

            return new DownloadTask(this);
        }
    }
}
