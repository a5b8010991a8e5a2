package com.bykv.vk.openvk.component.video.net.http;

import strings.StringDecoder;

import com.bykv.vk.openvk.component.video.cache.Playlist;
import com.bytedance.sdk.component.b.a.f;
import com.bytedance.sdk.component.b.a.n_2;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

public class NetworkResponse extends HttpResponse {

    private n_2 response;

    public NetworkResponse(n_2 response, HttpRequest request) {
        this.response = response;
        this.headers = new ArrayList<Playlist.PlaylistHeader>();
        if (response != null) {
            f nativeHeaders = response.g();
            if (nativeHeaders != null) {
                for (int i = 0; i < nativeHeaders.a(); i++) {
                    this.headers.add(new Playlist.PlaylistHeader(nativeHeaders.a(i), nativeHeaders.b(i)));
                }
            }
        }
        this.request = request;
    }

    @Override
    public int getStatusCode() {
        return response.c();
    }

    @Override
    public String getUrl() {
        if(response != null && response.h() != null) {
            return response.h().toString();
        }
        return StringDecoder.decode("");
    }

    @Override
    public String getHeader(String key, String defaultValue) {
        if(findHeader(key) != null) {
            return findHeader(key).value;
        }
        return defaultValue;
    }

    @Override
    public boolean isSuccessful() {
        return response.c() >= HttpURLConnection.HTTP_OK && response.c() < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    @Override
    public List<Playlist.PlaylistHeader> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getBody() {
        return response.f().c();
    }

    @Override
    public String getStatusMessage() {
        return statusMessage(response.c());
    }
}
