package com.bykv.vk.openvk.preload.chain.listener;

import com.bykv.vk.openvk.preload.chain.Callback;
import com.bykv.vk.openvk.preload.chain.ChainContext;

/** What a node of a chain went through: started, handed its output on, failed itself or below, ended. */
public class Listener {
    public <T> void onStart(Callback<T> callback, ChainContext context) {
    }

    public <T> void onFinish(Callback<T> callback, ChainContext context) {
    }

    public <T> void onEnd(Callback<T> callback, ChainContext context) {
    }

    public <T> void onStartError(Callback<T> callback, ChainContext context, Throwable e) {
    }

    public <T> void onEndError(Callback<T> callback, ChainContext context, Throwable e) {
    }

    public <T> void onFail(Callback<T> callback, ChainContext context, Throwable e) {
    }
}
