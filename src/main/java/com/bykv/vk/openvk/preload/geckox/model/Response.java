package com.bykv.vk.openvk.preload.geckox.model;

/** The update server's answer: a status and its data. */
public final class Response<T> {
    public int status;
    public T data;

    public Response(int status, T data) {
        this.status = status;
        this.data = data;
    }
}
