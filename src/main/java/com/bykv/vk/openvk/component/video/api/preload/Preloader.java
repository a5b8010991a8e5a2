package com.bykv.vk.openvk.component.video.api.preload;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.model.VideoCacheRequest;

/** Downloads the start of a video (or all of it) into the request's cache folder. */
public interface Preloader {
    void preload(Context context, VideoCacheRequest request, PreloadListener listener);

    interface PreloadListener {
        void onSuccess(VideoCacheRequest request, int code);

        void onComplete(VideoCacheRequest request, int code);

        void onError(VideoCacheRequest request, int code, String message);
    }
}
