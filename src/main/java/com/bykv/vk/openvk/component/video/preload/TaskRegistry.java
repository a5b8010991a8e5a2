/*
 * Keeps one DownloadTask per cache key so that concurrent preloads of the same video share a
 * single download. startPreload creates or reuses the task and attaches the listener. stopPreload
 * removes the task and flags it cancelled, and DownloadTask calls stopPreload itself when it
 * finishes or skips. Both methods are synchronized on the class, so the lookup-then-insert and the
 * removal cannot interleave.
 */
package com.bykv.vk.openvk.component.video.preload;

import strings.StringDecoder;

import android.content.Context;
import android.os.Build;

import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.api.preload.Preloader.PreloadListener;

import java.util.concurrent.ConcurrentHashMap;

public class TaskRegistry {

    // 静态常量：线程安全的预加载任务注册表，键为字符串，值为 DownloadTask 对象
    public static final ConcurrentHashMap<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    /**
     * 预加载视频内容。
     *
     * @param context 上下文。
     * @param request 预加载任务的请求对象，包含视频的 URL、预加载大小等信息。
     * @param listener 预加载的监听器，用于通知预加载的完成、错误和成功回调。
     */
    public static synchronized void startPreload(Context context, VideoCacheRequest request, PreloadListener listener) {
        // 检查请求是否为 null，如果是则记录日志并返回
        if (request == null) {
            VideoLogger.info(StringDecoder.decode(""));
            return;
        }
        // 仅在 Android API 23 及以上执行预加载
        if (Build.VERSION.SDK_INT >= 23) {
            DownloadTask task = tasks.get(request.getCacheKey());
            // A second caller with the same key only adds its listener to the running task. After
            // stopPreload has removed a key, the next call creates a fresh task.
            if (task == null) {
                task = new DownloadTask(context, request);
                tasks.put(request.getCacheKey(), task);
                VideoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), request.getPreloadSize(), request.getCacheKey());
            }
            // Below API 23 no task is created and the listener never receives a callback.
            task.addListener(listener);
        }
        VideoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), request.getPreloadSize(), request.getCacheKey());

    }

    /**
     * 停止指定的预加载任务。
     *
     * @param request 要停止的预加载任务请求对象。
     */
    public static synchronized void stopPreload(VideoCacheRequest request) {
        // 仅在 Android API 23 及以上处理
        if (Build.VERSION.SDK_INT >= 23) {
            // 从任务注册表中移除并获取要停止的任务
            DownloadTask task = tasks.remove(request.getCacheKey());
            // The task calls stopPreload again when it ends, so a key that is already removed
            // returns null here and nothing is cancelled twice.
            if (task != null) {
                // 如果找到任务，则将其设置为取消状态
                task.setCancelled(true);
            }
            VideoLogger.debug(StringDecoder.decode(""), StringDecoder.decode(""), request.getPreloadSize(), request.getCacheKey());
        }
    }
}
