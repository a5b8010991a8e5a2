/*
 * Adapts an OkHttp Response to HttpResponse. It copies the headers into the base class's
 * PlaylistHeader list at construction, so the base lookups work without OkHttp types.
 */
package com.bykv.vk.openvk.component.video.net.http;

import strings.StringDecoder;

import com.bykv.vk.openvk.component.video.cache.Playlist;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Response;

public class NetworkResponse extends HttpResponse {

    private Response response;

    /**
     * headers is always non-null, even for a null response; header order is kept and repeated
     * names stay as separate entries.
     */
    public NetworkResponse(Response response, HttpRequest request) {
        this.response = response;
        this.headers = new ArrayList<Playlist.PlaylistHeader>();
        if (response != null) {
            Headers nativeHeaders = response.headers();
            if (nativeHeaders != null) {
                for (int i = 0; i < nativeHeaders.size(); i++) {
                    this.headers.add(new Playlist.PlaylistHeader(nativeHeaders.name(i), nativeHeaders.value(i)));
                }
            }
        }
        this.request = request;
    }

    @Override
    public int getStatusCode() {
        // This method, isSuccessful, getBody and getStatusMessage need a non-null response.
        return response.code();
    }

    @Override
    public String getUrl() {
        // Returns the name of the negotiated protocol from OkHttp, such as "http/1.1" or "h2",
        // rather than any part of the request address.
        if(response != null && response.protocol() != null) {
            return response.protocol().toString();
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
        // True only for codes from 200 up to but not including 300; for example, 206 gives true
        // and 304 gives false.
        return response.code() >= HttpURLConnection.HTTP_OK && response.code() < HttpURLConnection.HTTP_MULT_CHOICE;
    }

    @Override
    public List<Playlist.PlaylistHeader> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getBody() {
        return response.body().byteStream();
    }

    @Override
    public String getStatusMessage() {
        return statusMessage(response.code());
    }
}
