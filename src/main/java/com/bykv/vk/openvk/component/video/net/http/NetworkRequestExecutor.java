/*
 * Runs an HttpRequest as an OkHttp GET on the client from AppConfigProvider and wraps the reply in
 * a NetworkResponse.
 */
package com.bykv.vk.openvk.component.video.net.http;

import strings.StringDecoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;

import java.io.IOException;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class NetworkRequestExecutor implements HttpClient {

    private OkHttpClient client = null;

    public NetworkRequestExecutor() {
        // The client is read once at construction and reused for every call.
        client = AppConfigProvider.getNetClient();
    }

    @Override
    public HttpResponse execute(HttpRequest req) throws IOException {
        Request.Builder builder = new Request.Builder();
        try {
            Map<String, String> headers = req.headers;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String k = entry.getKey();
                    if (TextUtils.isEmpty(k)) continue;
                    String v = entry.getValue();
                    if (v == null) v = "";
                    builder.addHeader(k, v);
                }
            }

            Request request = builder.url(req.url).get().build();

            Response resp = client.newCall(request).execute();
            VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), resp.code());

            return new NetworkResponse(resp,req);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
