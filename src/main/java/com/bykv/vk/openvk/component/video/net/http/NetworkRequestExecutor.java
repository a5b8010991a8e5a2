package com.bykv.vk.openvk.component.video.net.http;

import strings.StringDecoder;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.AppConfigProvider;
import com.bykv.vk.openvk.component.video.api.crypto.VideoLogger;
import com.bytedance.sdk.component.b.a.j;
import com.bytedance.sdk.component.b.a.l;
import com.bytedance.sdk.component.b.a.n_2;

import java.io.IOException;
import java.util.Map;

public class NetworkRequestExecutor implements HttpClient {

    private j client = null;

    public NetworkRequestExecutor() {
        client = AppConfigProvider.getNetClient();
    }

    @Override
    public HttpResponse execute(HttpRequest req) throws IOException {
        l.a builder = new l.a();
        try {
            Map<String, String> headers = req.headers;
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    String k = entry.getKey();
                    if (TextUtils.isEmpty(k)) continue;
                    String v = entry.getValue();
                    if (v == null) v = "";
                    builder.b(k, v);
                }
            }

            l request = builder.a(req.url).a().b();

            n_2 resp = client.a(request).a();
            VideoLogger.info(StringDecoder.decode(""), StringDecoder.decode(""), resp.c());

            return new NetworkResponse(resp,req);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
