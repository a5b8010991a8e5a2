/*
 * Serves one client request arriving on a local socket, answering from a disk cache file where it
 * can and otherwise streaming from a remote host while copying the bytes into that file. run
 * parses the request through prepareResponse, then serveWithRetries walks the hosts of a
 * HostRotator and calls serveRequest for each until one attempt ends the loop. serveFromCache
 * picks between writeCacheAndStream, which reads the cache file while a background DownloadTask
 * keeps extending it, and streamFromSource, which copies the HTTP body to both the socket and the
 * cache. ResponseWriter tracks the absolute position already sent, so a retry on another host
 * resumes at that offset. activeTask and useCache are shared between the serving code and cancel.
 */
package com.bykv.vk.openvk.component.video.cache;

import static strings.StringDecoder.decode;

import android.os.SystemClock;
import android.util.Log;

import com.bykv.vk.openvk.component.video.cache.proxy.error.ProxyException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.CancelException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.LengthMismatchException;
import com.bykv.vk.openvk.component.video.cache.proxy.error.ContentException;
import com.bykv.vk.openvk.component.video.cache2.CacheStore;
import com.bykv.vk.openvk.component.video.cache4.CacheUtils;
import com.bykv.vk.openvk.component.video.db.CacheEntry;
import com.bykv.vk.openvk.component.video.db.CacheEntryStore;
import com.bykv.vk.openvk.component.video.net.http.HttpResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.FutureTask;

class ProxyConnection extends BaseDownloadTask {

    /**
     * config has no setter here, so the superclass receives whatever the caller put in the public
     * field, null if nothing.
     */
    public static final class Builder {
        public CacheStore config;
        public CacheEntryStore cache;
        public Socket socket;
        public Listener listener;

        public Builder setCache(CacheEntryStore cache) {
            if (cache == null) {
                throw new IllegalArgumentException(decode(""));
            }
            this.cache = cache;
            return this;
        }

        public Builder setSocket(Socket socket) {
            if (socket == null) {
                throw new IllegalArgumentException(decode(""));
            }
            this.socket = socket;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Only cache and socket are required; a null listener is allowed because run checks it
         * before each callback.
         */
        public ProxyConnection build() {
            if (cache == null || socket == null) {
                throw new IllegalArgumentException();
            }
            return new ProxyConnection(this);
        }
    }

    private final Socket socket;
    private final Listener listener4;
    private final PreloadManager stats;

    /**
     * Background download that fills the cache file while writeCacheAndStream reads it; it is
     * replaced there and cleared by cancelActiveTask.
     */
    private volatile DownloadTask activeTask;
    /**
     * Cleared after a CacheFile.FileException, so later host attempts skip the cache file and go
     * straight to streamFromSource.
     */
    private volatile boolean useCache = true;

    public ProxyConnection(Builder builder) {
        super(builder.config, builder.cache);
        this.socket = builder.socket;
        this.listener4 = builder.listener;

        this.stats = PreloadManager.getInstance();
    }

    public static PreloadManager getStats(ProxyConnection connection) {
        return connection.stats;
    }

    /**
     * Sends only a header, built from the cached entry or from a fresh request when none exists; a
     * null from loadContentBytes means no connection opened, so nothing is sent and the attempt
     * still counts as finished.
     */
    private void writeCachedContent(ResponseWriter writer, HostRotator.HostItem host) throws IOException, ProxyException {
        byte[] contentBytes = loadContentBytes(cacheManager.get(cacheKey, owner.info.flags), writer, host);
        if (contentBytes == null) {
            return;
        }
        writer.writeHeader(contentBytes, 0, contentBytes.length);
    }

    /**
     * Serves from the file when it holds bytes past the client's position. Example: file of 300000
     * bytes and writer at 100000 gives 200000 cacheable bytes and goes to writeCacheAndStream; a
     * file of exactly 100000 bytes is not greater, so it streams from the source instead.
     */
    private void serveFromCache(ResponseWriter writer, HostRotator.HostItem host) throws CacheFile.FileException,
            ProxyException, IOException, CancelException, LengthMismatchException {
        if (useCache) {
            File file = cacheStore.getOrCreate(cacheKey);
            long fileLength = file.length();
            CacheEntry entry = cacheManager.get(cacheKey, owner.info.flags);

            // The writer count starts at the request's startIndex, so this is an absolute offset
            // into the resource, not a count of bytes sent on this socket.
            int responseOffset = writer.getBytesWritten();
            int fromCacheLength = (int) (fileLength - responseOffset);
            int contentLength = entry == null ? -1 : entry.length;

            if (fileLength > writer.getBytesWritten()) {
                if (CacheConfig.debug) {
                    decode("");
                    decode("");
                }
                reportRange(true, fromCacheLength, contentLength, (int) fileLength, responseOffset);
                writeCacheAndStream(entry, file, writer, host);
                return;
            }

            reportRange(false, fromCacheLength, contentLength, (int) fileLength, writer.getBytesWritten());

        } else {
            reportRange(false, 0, 0, 0, writer.getBytesWritten());
        }

        streamFromSource(writer, host);
    }

    /**
     * Any background download is cancelled first, then a request is opened from the client's
     * current offset up to endIndex. Received bytes go to the client and, when allowed, are
     * appended to the cache file at the same offset.
     */
    private void streamFromSource(ResponseWriter writer, HostRotator.HostItem host) throws ProxyException, IOException, CancelException, LengthMismatchException {
        cancelActiveTask();

        long t0 = SystemClock.elapsedRealtime();

        int responseOffset = writer.getBytesWritten();

        HttpResponse response = openConnection(host, responseOffset, owner.info.endIndex, decode(""));
        // A null response ends the attempt without an exception, so serveWithRetries takes it as
        // served and tries no other host.
        if (response == null) {
            return;
        }

        CacheFile cacheFile = null;
        int _bytes = 0;
        try {

            String err = CacheUtils.checkResponse(response, false, true);
            if (err != null) {
                throw new ContentException(err + decode("") + url + decode("") + host);
            }

            CacheEntry entry = cacheManager.get(cacheKey, owner.info.flags);
            int contentLength = CacheUtils.getContentLength(response);

            // A known cached length that differs from the remote Content-Length raises
            // LengthMismatchException, which stops serveWithRetries without trying other hosts.
            if (entry != null && entry.length != contentLength) {
                if (CacheConfig.debug) {
                    decode("");
                    decode("");
                    decode("");
                    decode("");
                }

                throw new LengthMismatchException(decode("")
                        + entry.length + decode("") + contentLength + decode("")
                        + url + decode("") + host + decode("") + entry.info);
            }

            // The header is sent only once per connection; a retry after a previous host already
            // wrote it continues with body bytes only.
            if (!writer.isHeaderSent()) {
                String responseHeader = CacheUtils.buildRequestHeader(response, responseOffset);
                throwIfCancelled();

                byte[] headerBytes = responseHeader.getBytes(CacheUtils.charset);
                writer.writeHeader(headerBytes, 0, headerBytes.length);
            }

            throwIfCancelled();

            File cacheFileOnDisk = cacheStore.getCached(cacheKey);
            // Caching is attempted only when the existing file reaches at least the client's
            // position, so the appended bytes continue the file at the seek offset without leaving
            // a gap.
            if (useCache && cacheFileOnDisk != null && cacheFileOnDisk.length() >= writer.getBytesWritten()) {
                CacheUtils.getOrCreateCacheEntry(response, cacheManager, cacheKey, owner.info.flags);
                try {
                    cacheFile = new CacheFile(cacheFileOnDisk, decode(""));
                    cacheFile.seek(writer.getBytesWritten());
                } catch (CacheFile.FileException e) {
                    e.printStackTrace();
                    cacheFile = null;
                }

                if (CacheConfig.debug) {
                    decode("");
                    decode("");
                    cacheFileOnDisk.length();
                    decode("");
                    writer.getBytesWritten();
                }

            } else {
                if (CacheConfig.debug) {
                    decode("");
                    decode("");
                    if (cacheFileOnDisk != null) cacheFileOnDisk.length();
                    decode("");
                    writer.getBytesWritten();
                }
            }

            byte[] buffer;
            int offset;

            // Read after getOrCreateCacheEntry may have created the entry; 0 stands for an unknown
            // length in the progress reports.
            CacheEntry entry4Report = cacheManager.get(cacheKey, owner.info.flags);
            int entryLength = entry4Report == null ? 0 : entry4Report.length;

            buffer = new byte[8192];

            InputStream input = response.getBody();

            // read returns -1 at end of body; zero-length reads are skipped and only positive
            // counts are forwarded.
            while ((offset = input.read(buffer)) >= 0) {

                throwIfCancelled();

                if (offset > 0) {
                    writer.write(buffer, 0, offset);

                    _bytes += offset;

                    if (cacheFile != null) {
                        try {
                            cacheFile.write(buffer, 0, offset);
                        } catch (Throwable e) {
                            cacheFile.close();
                            if (CacheConfig.debug) {
                                decode("");
                                decode("");
                                Log.getStackTraceString(e);
                            }
                            cacheFile = null;
                        }
                    }
                    reportProgress(entryLength, writer.getBytesWritten());
                }

                throwIfCancelled();
            }

            if (CacheConfig.debug) {
                decode("");
                decode("");
            }

            finish();

        } finally {
            // Runs on success and failure alike, so bytes received and time spent are added to the
            // shared counters even when the attempt throws.
            CacheUtils.closeQuietly(response.getBody());
            if (cacheFile != null){
                cacheFile.close();
            }

            bytesDownloaded.addAndGet(_bytes);

            long d = SystemClock.elapsedRealtime() - t0;
            elapsedTime.addAndGet(d);
        }
    }

    /**
     * Parses the request from the socket, picks proxyCache when flags is 1 and fileCache
     * otherwise, and records url, cache key, hosts and header lines for later steps. A null result
     * makes run return at once.
     */
    private ResponseWriter prepareResponse() {
        try {
            InputStream input = socket.getInputStream();
            //创建解析类
            owner = Playlist.parse(input);
            //拿出输出流
            OutputStream output = socket.getOutputStream();

            CacheStore store = (owner.info.flags == 1)
                    ? CacheConfig.proxyCache
                    : CacheConfig.fileCache;
            if (store == null) {
                if (CacheConfig.debug) {
                    decode("");
                    decode("");
                }
                return null;
            }

            this.cacheStore = store;

            this.url = owner.info.host;
            this.cacheKey = owner.info.path;

            this.source = new HostRotator(owner.info.segments);
            this.headers = owner.lines;

            if (CacheConfig.debug) {
                decode("");
                decode("");
                owner.toString();
            }

            // Starting the count at startIndex makes every later seek and comparison use absolute
            // positions; example: startIndex 500 makes the first cache-file seek land at 500.
            return new ResponseWriter(output, owner.info.startIndex);

        } catch (IOException e) {
            CacheUtils.closeSocket(socket);

            if (CacheConfig.debug) {
                decode("");
                Log.getStackTraceString(e);
            }

            // onError gets null instead of isLocal() when the failure came before a cache store
            // was chosen.
            onError(cacheStore == null ? null : isLocal(), url, e);

        } catch (Playlist.ParseException2 e) {
            CacheUtils.closeSocket(socket);

            if (CacheConfig.debug) {
                decode("");
                Log.getStackTraceString(e);
            }

            onError(cacheStore == null ? null : isLocal(), url, e);
        }
        return null;
    }

    /**
     * The field is cleared before the task is cancelled, so code reading activeTask afterwards
     * sees null rather than a task being stopped.
     */
    private void cancelActiveTask() {
        BaseDownloadTask task = activeTask;
        activeTask = null;
        if (task != null) {
            task.cancel();
        }
    }

    /**
     * Order matters: the file is marked in use before serving and released after, the preload
     * policy is reset, cancel stops any background download, and only then is the socket closed
     * and onFinish called. Every Throwable from serving is caught, so this cleanup always runs
     * once parsing succeeded.
     */
    @Override
    public void run() {

        ResponseWriter writer = prepareResponse();
        if (writer == null) {
            return;
        }

        if (listener4 != null) {
            listener4.onStart(this);
        }

        cacheStore.onFileUsed(cacheKey);

        // With preload mode on, the policy gets this key when the entry is unknown or the file on
        // disk is still shorter than the full length.
        if (CacheConfig.preloadMode != 0) {
            CacheEntry entry = cacheManager.get(cacheKey, owner.info.flags);
            if (entry == null || cacheStore.getOrCreate(cacheKey).length() < entry.length) {
                stats.applyPolicy(isLocal(), cacheKey);
            }
        }

        try {

            serveWithRetries(writer);

        } catch (CancelException e) {
            if (CacheConfig.debug) {
                decode("");
                Log.getStackTraceString(e);
            }
        } catch (Throwable e) {
            if (CacheConfig.debug) {
                decode("");
                Log.getStackTraceString(e);
            }
        }

        cacheStore.onFileReleased(cacheKey);
        stats.applyPolicy(isLocal(), null);

        cancel();
        CacheUtils.closeSocket(socket);

        if (listener4 != null) {
            listener4.onFinish(this);
        }
    }

    /**
     * Each failure type decides whether another host is tried: content errors mark the host
     * preferred and continue, socket timeouts mark it as fallback and continue, cache-file errors
     * turn caching off and continue, while a ProxyException from writing to the client or a length
     * mismatch ends the loop. run ignores the returned value.
     */
    private boolean serveWithRetries(ResponseWriter writer) throws CancelException {
        while (source.hasNext()) {
            throwIfCancelled();
            HostRotator.HostItem host = source.next();
            try {
                serveRequest(writer, host);
                return true;
            } catch (ContentException e) {
                host.addToPreferred();
                onError(isLocal(), url, e);
            } catch (IOException e) {
                if (e instanceof SocketTimeoutException) {
                    host.addToFallback();
                }

                // After cancellation an IOException is the expected result of a closed connection,
                // so it is only logged in debug mode, not reported.
                if (isCancelled()) {
                    if (CacheConfig.debug) {
                        if (decode("").equalsIgnoreCase(e.getMessage())) {
                            decode("");
                            decode("");
                        } else {
                            decode("");
                            Log.getStackTraceString(e);
                        }
                    }
                } else {
                    onError(isLocal(), url, e);
                }
            } catch (ProxyException e) {
                if (CacheConfig.debug) {
                    decode("");
                    Log.getStackTraceString(e);
                }
                return true;
            } catch (CacheFile.FileException e) {
                if (CacheConfig.debug) {
                    decode("");
                    Log.getStackTraceString(e);
                }
                useCache = false;
                onError(isLocal(), url, e);
            } catch (LengthMismatchException e) {
                if (CacheConfig.debug) {
                    decode("");
                    Log.getStackTraceString(e);
                }
                return false;
            } catch (Exception e) {
                if (CacheConfig.debug) {
                    decode("");
                    Log.getStackTraceString(e);
                }
            }
        }
        return false;
    }

    /**
     * Requests whose method matches the decoded constant, ignoring case, get only the header
     * through writeCachedContent; all other methods go through serveFromCache and also receive the
     * body.
     */
    private void serveRequest(ResponseWriter writer, HostRotator.HostItem host) throws ProxyException, IOException, CacheFile.FileException, CancelException, LengthMismatchException {
        if (decode("").equalsIgnoreCase(owner.firstLine.method)) {
            writeCachedContent(writer, host);
        } else {
            serveFromCache(writer, host);
        }
    }

    /**
     * With a known entry the header is built without any network access. Otherwise a request from
     * offset 0 to the end is opened only to read headers; the resulting entry is stored and the
     * body is closed unread. Returns null when no connection could be opened.
     */
    private byte[] loadContentBytes(CacheEntry entry, ResponseWriter writer, HostRotator.HostItem host) throws IOException {

        if (entry != null) {

            if (CacheConfig.debug) {
                decode("");
                decode("");
            }

            String responseHeader = CacheUtils.buildResponseHeader(entry, writer.getBytesWritten());
            return responseHeader.getBytes(CacheUtils.charset);
        }

        HttpResponse response = openConnection(host, 0, -1, decode(""));
        if (response == null) {
            return null;
        }
        try {

            String err = CacheUtils.checkResponse(response, false, false);
            if (err != null) {
                throw new ContentException(err + decode("") + url + decode("") + host);
            }

            entry = CacheUtils.getOrCreateCacheEntry(response, cacheManager, cacheKey, owner.info.flags);

            if (CacheConfig.debug) {
                decode("");
                decode("");
            }

            String responseHeader = CacheUtils.buildResponseHeader(entry, writer.getBytesWritten());
            return responseHeader.getBytes(CacheUtils.charset);

        } finally {
            CacheUtils.closeQuietly(response.getBody());
        }
    }

    /**
     * Makes sure the header is sent and a cache entry exists, starts a background download when
     * the file is incomplete and no live task exists, then copies the file to the client from its
     * current position, waiting whenever it reaches the end of the data written so far.
     */
    private void writeCacheAndStream(CacheEntry entry, File file,
                                     ResponseWriter writer, HostRotator.HostItem host)
            throws IOException, ProxyException, CacheFile.FileException, CancelException, LengthMismatchException {

        if (!writer.isHeaderSent()) {
            byte[] contentBytes = loadContentBytes(entry, writer, host);
            throwIfCancelled();

            if (contentBytes == null) {
                return;
            }
            writer.writeHeader(contentBytes, 0, contentBytes.length);
        }

        if (entry == null) {
            entry = cacheManager.get(cacheKey, owner.info.flags);
            if (entry == null) {
                if (CacheConfig.debug) {
                    decode("");
                    decode("");
                }

                // The returned header is discarded; the call is made only so that a cache entry
                // gets stored, and the following lookup checks whether it was.
                loadContentBytes(null, writer, host);

                entry = cacheManager.get(cacheKey, owner.info.flags);

                if (entry == null) {
                    throw new ContentException(decode("")
                            + url + decode("") + host);
                }
            }
        }

        CacheFile cacheFile = null;
        FutureTask<Object> task = null;

        // A background task is started only when the file is shorter than the full length; an
        // already running, unfinished task is reused.
        if (file.length() < entry.length) {
            BaseDownloadTask activeTask = this.activeTask;
            if (activeTask == null || activeTask.isCancelled() || activeTask.isFinished()) {
                DownloadTask downloadTask = this.activeTask = new DownloadTask.Builder()
                        .setCacheStore(cacheStore)
                        .setCacheManager(cacheManager)
                        .setUrl(url)
                        .setCacheKey(cacheKey)
                        .setSource(new HostRotator(host.url))
                        .setHeaders(headers)
                        .setOwner(owner)
                        .setCallback(new DownloadTask.Listener() {
                            @Override
                            public void onTaskFinished(DownloadTask task) {
                                // Adds the task's counters to this connection's totals and wakes
                                // the reader waiting on the task lock, so it can retry the read at
                                // once instead of waiting out its one-second timeout.
                                bytesDownloaded.addAndGet(task.bytesDownloaded.get());
                                elapsedTime.addAndGet(task.elapsedTime.get());
                                synchronized (task.lock) {
                                    task.lock.notifyAll();
                                }
                                if (task.isFinished()) {
                                    getStats(ProxyConnection.this).applyPolicy(isLocal(), null);
                                }
                            }
                        }).build();

                task = new FutureTask<>(downloadTask, null);
                final FutureTask<Object> runner = task;

                // The FutureTask runs on the common pool; the finally block's task.get blocks
                // until that run returns, so this method never returns while the download is still
                // working.
                CompletableFuture.runAsync(new Runnable() {
                    @Override
                    public void run() {
                        runner.run();
                    }
                });

                if (CacheConfig.debug) {
                    decode("");
                    decode("");
                }
            }
        }

        byte[] buffer = new byte[8192];
        int offset;

        try {

            cacheFile = new CacheFile(file, decode(""));
            cacheFile.seek(writer.getBytesWritten());

            // Stops at endIndex when the request gave one. Example: entry length 1000000 with
            // endIndex 400000 stops at 400000; endIndex 0 serves up to 1000000.
            int maxOffset = owner.info.endIndex > 0
                    ? Math.min(entry.length, owner.info.endIndex)
                    : entry.length;

            while (writer.getBytesWritten() < maxOffset) {
                throwIfCancelled();

                offset = cacheFile.read(buffer);
                // A read of zero or less means the background task has not yet written past this
                // point. Its recorded failures are rethrown first; without a live task a
                // ContentException moves serveWithRetries to the next host, otherwise the loop
                // waits on the lock for up to one second and reads again.
                if (offset <= 0) {
                    DownloadTask activeTask = this.activeTask;
                    if (activeTask != null) {
                        LengthMismatchException failure = activeTask.getFailure();
                        if (failure != null) {
                            throw failure;
                        }

                        CacheFile.FileException httpError = activeTask.getHttpError();
                        if (httpError != null) {
                            throw httpError;
                        }
                    }

                    // activeTask is checked for null here before its lock is used in the wait
                    // below.
                    if (activeTask == null || activeTask.isCancelled() || activeTask.isFinished()) {
                        if (CacheConfig.debug) {
                            decode("");
                            decode("");
                        }
                        throw new ContentException(decode("")
                                + url + decode("") + host);
                    }
                    throwIfCancelled();

                    // 等待后台下载任务写入更多数据
                    synchronized (activeTask.lock) {
                        try {
                            activeTask.lock.wait(1000L);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    writer.write(buffer, 0, offset);
                }

                throwIfCancelled();
            }

            if (CacheConfig.debug) {
                decode("");
                decode("");
                writer.getBytesWritten();
                decode("");
            }

            finish();

        } finally {
            if (cacheFile != null){
                cacheFile.close();
            }
            if (task != null) {
                try {
                    task.get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Also cancels the background download, so a reader waiting in writeCacheAndStream is not left
     * polling a task that keeps running.
     */
    @Override
    public void cancel() {
        super.cancel();
        cancelActiveTask();
    }

    private void reportRange(boolean fromCache, int fromCacheLength, int contentLength, int fileLength, int responseLength) {
    }

    /**
     * Body bytes advance bytesWritten but header bytes do not, so the count stays an offset into
     * the resource. Write errors become ProxyException, which serveWithRetries treats as the end
     * of the connection.
     */
    public static class ResponseWriter {
        private final OutputStream out;
        private int bytesWritten;

        private boolean headerSent;

        public ResponseWriter(OutputStream out, int bytesWritten) {
            this.out = out;
            this.bytesWritten = bytesWritten;
        }

        public boolean isHeaderSent() {
            return headerSent;
        }

        public void write(byte[] buffer, int offset, int count) throws ProxyException {
            try {
                out.write(buffer, offset, count);
                bytesWritten += count;
            } catch (IOException e) {
                throw new ProxyException(e);
            }
        }

        /**
         * Only the first call writes; later calls are ignored, and headerSent stays false if that
         * write fails, so a retry may send the header again.
         */
        public void writeHeader(byte[] buffer, int offset, int count) throws ProxyException {
            if (!headerSent) {
                try {
                    out.write(buffer, offset, count);

                    headerSent = true;

                } catch (IOException e) {
                    throw new ProxyException(e);
                }
            }
        }

        public int getBytesWritten() {
            return bytesWritten;
        }

    }

    /**
     * onStart is called after the request has been parsed and onFinish after the socket is closed;
     * neither is called when prepareResponse returns null.
     */
    public interface Listener {
        void onStart(ProxyConnection connection);

        void onFinish(ProxyConnection connection);
    }

}
