package com.bykv.vk.openvk.component.video.net.http;

/** Hands out the client that the downloads use: NetworkRequestExecutor over the host's OkHttp client. */
public final class HttpClientFactory {
    private static final HttpClientFactory instance = new HttpClientFactory();
    private volatile HttpClient client;

    private HttpClientFactory() {
    }

    public static HttpClientFactory getInstance() {
        return instance;
    }

    public HttpClient getClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = new NetworkRequestExecutor();
                }
            }
        }
        return client;
    }
}
