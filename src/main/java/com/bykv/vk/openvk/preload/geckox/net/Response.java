package com.bykv.vk.openvk.preload.geckox.net;

import java.util.Map;

/** What the caller's network got back for a post. */
public final class Response {
    public final int code;
    public final String msg;
    public final Map<String, String> headers;
    public final String body;

    public Response(int code, String msg, Map<String, String> headers, String body) {
        this.code = code;
        this.msg = msg;
        this.headers = headers;
        this.body = body;
    }
}
