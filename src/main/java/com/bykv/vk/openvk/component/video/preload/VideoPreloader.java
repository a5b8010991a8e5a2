/*
 * Implements Preloader by passing each request and listener to TaskRegistry, which starts a
 * download or joins one already running. It then logs and prepares the cache directory provider.
 */
package com.bykv.vk.openvk.component.video.preload;

import strings.StringDecoder;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;
import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;
import com.bykv.vk.openvk.component.video.api.preload.Preloader;
import com.bykv.vk.openvk.component.video.cache.CacheDirProvider;

public class VideoPreloader implements Preloader {
    /**
     * 预加载视频内容，并在成功或失败时通知监听器。
     *
     * @param context 当前的 Android 上下文。
     * @param request 用于描述预加载请求：包括视频 URL、请求头和预加载大小。
     * @param listener 用于在预加载成功或失败时接收回调的监听器。
     */
    @Override
    public void preload(Context context, VideoCacheRequest request, PreloadListener listener) {
        // 预加载任务
        TaskRegistry.startPreload(context, request, listener);
        VideoLogger.info(StringDecoder.decode(""));
        // This runs after startPreload returns. The download is asynchronous, so it may still be
        // running, or a skipped request may already have reported success.
        CacheDirProvider.prepare();
    }

}
