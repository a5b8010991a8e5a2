/*
 * Downloads one video request into a temp file in the cache directory, writing after the bytes the
 * temp file already holds, and passes the outcome to its registered listeners. The first
 * addListener call decides what happens: if there is no finished cache file and more bytes are
 * wanted, it starts an asynchronous OkHttp call; otherwise it reports success at once. The
 * response callback copies the body through an 8192-byte buffer into the temp file. When an
 * unlimited download completes, it renames the temp file to the cache file. It then reports
 * success, completion on cancel, or an error. Every path ends by removing the task from
 * TaskRegistry.
 */
package com.bykv.vk.openvk.component.video.preload;

import strings.StringDecoder;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.api.preload.Preloader.PreloadListener;
import com.bykv.vk.openvk.component.video.util.FileCacheUtils;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DownloadTask {
    private Context context; // 应用程序上下文
    private VideoCacheRequest request; // 视频缓存请求对象
    /**
     * TaskRegistry.stopPreload sets this from another thread, which is why it is volatile; the
     * read loop checks it after each read.
     */
    private volatile boolean cancelled = false; // 任务是否被取消的标志
    private File tempFile = null; // 临时文件，用于保存下载的内容
    private File cacheFile = null; // 缓存文件，用于保存完整的下载内容
    private final List<PreloadListener> listeners = new ArrayList<>(); // 监听器列表，用于接收下载状态的回调
    /**
     * This becomes true only when a download is launched, so later addListener calls just join the
     * list instead of checking the files again.
     */
    private volatile boolean started = false; // 任务是否已启动

    public DownloadTask(Context context, VideoCacheRequest request) {
        // 初始化下载任务的上下文、请求对象、缓存文件和临时文件
        this.context = context;
        this.request = request;
        // Both files share the cache dir and file key. The temp file's length is the resume
        // offset. The cache file only appears when an unlimited download is renamed into it.
        tempFile = FileCacheUtils.getHashedFile(request.getCacheDir(), request.getFileKey());
        cacheFile = FileCacheUtils.getPlainFile(request.getCacheDir(), request.getFileKey());
    }

    public VideoCacheRequest getRequest() {
        return request; // 返回当前请求对象
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled; // 设置任务的取消状态
    }

    private void dispatchSuccess(VideoCacheRequest request, int code) {
        // Each dispatch holds the PreloadListener.class lock, the same lock addListener takes once
        // started is set, so listeners added during a download wait until the loop finishes.
        synchronized (PreloadListener.class) {
            for (PreloadListener l : listeners) { // 遍历监听器列表
                if (l != null) l.onSuccess(request, code); // 通知每个监听器下载成功
            }
        }
    }

    private void dispatchComplete(VideoCacheRequest request, int code) {
        synchronized (PreloadListener.class) {
            for (PreloadListener l : listeners) { // 遍历监听器列表
                // This is reached only when a cancelled task stops reading, so listeners get
                // onComplete instead of onSuccess.
                if (l != null) l.onComplete(request, code);
            }
        }
    }

    private void dispatchError(VideoCacheRequest request, int code, String msg) {
        synchronized (PreloadListener.class) {
            for (PreloadListener l : listeners) { // 遍历监听器列表
                if (l != null) l.onError(request, code, msg); // 通知每个监听器下载失败
            }
        }
    }

    public void addListener(PreloadListener l) {
        // While a download is in flight, a new listener is only queued to receive the later
        // callbacks, and no second request is made.
        if (started) {
            synchronized (PreloadListener.class) {
                listeners.add(l); // 同步添加监听器
            }
        } else {
            listeners.add(l); // 添加监听器到列表
            // 判断文件是否存在，决定是否启动下载任务
            if (!cacheFile.exists() && (request.isUnlimited() || tempFile.length() < request.getPreloadSize())) {
                started = true;
                request.setState(0);
                startDownload(); // 启动下载任务
            } else {
                VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""));
                request.setState(1);
                dispatchSuccess(request, 200); // 通知成功
                // The task is unregistered right away because no network callback will follow.
                TaskRegistry.stopPreload(request); // 停止预加载任务
            }
        }
    }

    private void startDownload() {
        // 创建 HTTP 客户端
        OkHttpClient.Builder builder;
        // The app-supplied client's settings are reused when one exists, and then its three
        // timeouts are overridden from the request, in milliseconds.
        if (AppConfigProvider.getHttpClient() != null) {
            builder = AppConfigProvider.getHttpClient().newBuilder();
        } else {
            builder = new OkHttpClient.Builder();
        }
        builder.connectTimeout(request.getConnectTimeout(), TimeUnit.MILLISECONDS).readTimeout(request.getReadTimeout(), TimeUnit.MILLISECONDS).writeTimeout(request.getWriteTimeout(), TimeUnit.MILLISECONDS);
        OkHttpClient client = builder.build();

        // This is a one-element array so the anonymous Callback can read it. It holds the temp
        // file size before this call and is the first write offset.
        final long[] cachedSize = {tempFile.length()}; // 缓存已下载的文件大小

        // 创建请求对象
        Request.Builder requestBuilder = new Request.Builder();
        // Both branches add one header built from the cached size, and the limited branch also
        // appends the preload size. The builder is built again for the call below.
        if (request.isUnlimited()) {
            requestBuilder.url(request.getUrl())
                    .headers(request.getHeaders())
                    .addHeader(StringDecoder.decode(""), StringDecoder.decode("") + cachedSize[0] + StringDecoder.decode(""))
                    .get().build();
        } else {
            requestBuilder.url(request.getUrl())
                    .headers(request.getHeaders())
                    .addHeader(StringDecoder.decode(""), StringDecoder.decode("") + cachedSize[0] + StringDecoder.decode("") + request.getPreloadSize())
                    .get().build();
        }

        // 执行网络请求
        client.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // 处理请求失败的回调
                dispatchError(request, 601, e.getMessage()); // 通知错误
                // Code 601 is used wherever no HTTP status exists, as in the null-response path.
                TaskRegistry.stopPreload(request); // 停止预加载
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                InputStream is = null; // 输入流初始化
                RandomAccessFile raf = null; // 随机访问文件初始化
                ResponseBody body = null; // 响应体初始化
                long len = 0; // 响应体内容长度
                try {
                    if (response == null) {
                        dispatchError(request, 601, StringDecoder.decode(""));
                        return;
                    }
                    boolean isSuccess = response.isSuccessful();
                    if (isSuccess) {
                        body = response.body();
                    }
                    if (isSuccess && body != null) {
                        len = body.contentLength();
                        // len is the expected final temp-file size. For example, 200000 cached
                        // bytes plus a 300000-byte body gives 500000.
                        len += cachedSize[0]; // 计算总长度
                        is = body.byteStream(); // 获取输入流
                    }

                    // A failed status or a missing body both leave is null, so this one check
                    // reports the HTTP code and message for either case.
                    if (is == null) {
                        // 通知错误
                        dispatchError(request, response.code(), response.message());
                        return;
                    }

                    // 创建随机访问文件
                    raf = new RandomAccessFile(tempFile, StringDecoder.decode(""));
                    byte[] data = new byte[8192]; // 数据缓冲区
                    int len2 = 0; // 当前缓冲区长度
                    long totalLen = 0; // 本次下载长度
                    // This is the temp-file offset for the next flush. It starts at the cached
                    // size and advances by each flushed length.
                    long currentTimeMillis = cachedSize[0]; // 文件写入位置

                    while (true) {
                        // Each read only fills the rest of the buffer, so len2 counts the bytes
                        // buffered but not yet written.
                        int read = is.read(data, len2, 8192 - len2); // 读取数据
                        if (read == -1) { // 读取结束
                            if (len2 > 0) { // 写入最后未满的缓冲区
                                FileCacheUtils.writeToFile(raf, data, Long.valueOf(currentTimeMillis).intValue(), len2, request.getCacheKey());
                            }
                            // Only an unlimited download that reached the expected total is
                            // promoted to the cache file. A limited preload stays in the temp
                            // file, whose length the next task uses as its offset.
                            if (request.isUnlimited() && len == tempFile.length()) {
                                renameTempFile(); // 提交临时文件
                            }
                            dispatchSuccess(request, response.code()); // 通知成功
                            return;
                        }

                        // The bytes still buffered at cancel time are not written.
                        if (cancelled) {
                            dispatchComplete(request, response.code());
                            return;
                        } else {
                            len2 += read; // 更新缓冲区长度
                            totalLen += read; // 更新本次下载长度

                            // 每下载 8192 字节或结束时写入文件
                            if (totalLen % 8192 == 0 || totalLen == len - cachedSize[0]) {
                                FileCacheUtils.writeToFile(raf, data, Long.valueOf(currentTimeMillis).intValue(), len2, request.getCacheKey());
                                currentTimeMillis += len2; // 更新文件写入位置
                                len2 = 0; // 重置缓冲区长度
                            }
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    // Any exception deletes both the temp and the cache file, so the partial data
                    // is not resumed later.
                    deleteFiles(); // 清理资源
                    dispatchError(request,
                            response != null ? response.code() : 601, e.getMessage()); // 通知错误
                } finally {
                    // 关闭流和响应
                    closeQuietly(raf);
                    closeQuietly(is);
                    closeQuietly(body);
                    // The finally block runs on every path, including the early returns, so
                    // resources are closed and the task is always unregistered.
                    closeQuietly(response);
                    VideoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), request.getHeaders(), StringDecoder.decode(""), request.getPreloadSize());
                    TaskRegistry.stopPreload(request); // 停止预加载
                }
            }
        });
    }

    // 关闭流的方法
    private void closeQuietly(Closeable closeable) {
        // A null is accepted and close errors are ignored, so one failing close does not skip the
        // others in the finally block.
        if (closeable != null) {
            try {
                closeable.close(); // 关闭可关闭对象
            } catch (Exception ignored) {
            }
        }
    }

    // 提交临时文件
    private void renameTempFile() {
        try {
            // renameTo reports failure by returning false. The code turns that into an exception,
            // which the catch only logs, leaving the temp file in place.
            boolean result = tempFile.renameTo(cacheFile); // 重命名临时文件为缓存文件
            if (!result) {
                throw new IOException(StringDecoder.decode("") + tempFile + StringDecoder.decode("") + cacheFile + StringDecoder.decode(""));
            }
        } catch (Throwable e) {
            e.printStackTrace(); // 打印错误信息
            VideoLogger.info(StringDecoder.decode(""), e.getMessage()); // 记录错误信息
        }
    }

    // 清理资源
    private void deleteFiles() {
        try {
            cacheFile.delete(); // 删除缓存文件
            tempFile.delete(); // 删除临时文件
        } catch (Throwable e) {
            e.printStackTrace(); // 打印错误信息
        }
    }
}
