package com.bykv.vk.openvk.component.video.net.http;

import java.io.IOException;

/** Sends a request to the origin; null when no answer came. */
public interface HttpClient {
    HttpResponse execute(HttpRequest request) throws IOException;
}
