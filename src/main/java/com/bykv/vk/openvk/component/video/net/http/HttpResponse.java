/*
 * Abstract base for HTTP results. Subclasses supply the status, body and headers, and the base
 * adds a lookup over the shared headers list and a fixed mapping from status codes to message
 * text. NetworkResponse fills headers and request in its constructor, and its getHeader and
 * getStatusMessage call findHeader and statusMessage from this class.
 */
package com.bykv.vk.openvk.component.video.net.http;

import strings.StringDecoder;

import com.bykv.vk.openvk.component.video.cache.Playlist;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.List;

public abstract class HttpResponse {

    /**
     * Subclasses fill this list; findHeader only reads it and treats null the same as empty.
     */
    public List<Playlist.PlaylistHeader> headers;
    public HttpRequest request;

    public abstract int getStatusCode();

    public abstract boolean isSuccessful();

    public abstract String getStatusMessage();

    public abstract String getUrl();

    public abstract InputStream getBody();

    /**
     * Returns defaultValue when no header matches key.
     */
    public abstract String getHeader(String key, String defaultValue);

    public abstract List<Playlist.PlaylistHeader> getHeaders();

    /**
     * Returns the request stored by the subclass; it may be null if the subclass passed none.
     */
    public HttpRequest getRequest() {
        return request;
    }

    /**
     * Linear, case-sensitive search in which the first match wins. With headers
     * ("Content-Length","10") then ("Content-Length","20"), a lookup of "Content-Length" returns
     * the first one, while "content-length" returns null. A null key or an empty list also gives
     * null.
     */
    public Playlist.PlaylistHeader findHeader(String key) {
         if(key == null) {
             return null;
         }
         if(headers != null && headers.size() > 0) {
             for(Playlist.PlaylistHeader header: headers) {
                 if(key.equals(header.key)) {
                     return header;
                 }
             }
         }
        return  null;
    }

    /**
     * Returns the text matching one of the HttpURLConnection status constants; any other code,
     * such as 418, leaves the empty string.
     */
    public String statusMessage(int code) {
        String text = "";

        // The HttpURLConnection status fields are compile-time int constants, which is what lets
        // them serve as case labels.
        switch (code) {
            case HttpURLConnection.HTTP_ACCEPTED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_BAD_GATEWAY:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_BAD_METHOD:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_BAD_REQUEST:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_CLIENT_TIMEOUT:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_CONFLICT:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_CREATED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_ENTITY_TOO_LARGE:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_FORBIDDEN:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_GATEWAY_TIMEOUT:
                text = StringDecoder.decode("");
                break;

            case HttpURLConnection.HTTP_GONE:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_INTERNAL_ERROR:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_LENGTH_REQUIRED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_MOVED_PERM:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_MOVED_TEMP:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_MULT_CHOICE:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_NO_CONTENT:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_NOT_ACCEPTABLE:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_NOT_FOUND:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_NOT_MODIFIED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_OK:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_PARTIAL:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_PAYMENT_REQUIRED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_PRECON_FAILED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_PROXY_AUTH:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_REQ_TOO_LONG:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_RESET:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_SEE_OTHER:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_UNAVAILABLE:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_UNAUTHORIZED:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_UNSUPPORTED_TYPE:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_USE_PROXY:
                text = StringDecoder.decode("");
                break;
            case HttpURLConnection.HTTP_VERSION:
                text = StringDecoder.decode("");
                break;

        }
        return text;
    }
}
