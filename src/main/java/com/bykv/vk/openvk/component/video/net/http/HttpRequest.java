package com.bykv.vk.openvk.component.video.net.http;

import java.util.Map;

/** A request to the origin: its URL, method, headers and the hosts a loader resolved. */
public class HttpRequest {
    public String url;
    public int method;
    public String primaryHost;
    public String fallbackHost;
    public Map<String, String> headers;
}
