/*
 * Wraps a stream and a header map in a WebView resource response. It looks up one header key and
 * falls back to a second when the first is empty, and the value it finds picks either the
 * constructor that sets a status or the plain one. A null stream, or any Throwable, including one
 * from a null map, gives null.
 */
package com.bykv.vk.openvk.preload.falconx.response;

import strings.StringDecoder;

import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import java.io.InputStream;
import java.util.Map;

public final class WebResponseFactory {
   public static WebResourceResponse createResponse(InputStream stream, Map<String, String> headers) {
      if (stream != null) {
         try {
            String headerValue = headers.get(StringDecoder.decode(""));
            WebResourceResponse response;
            if (TextUtils.isEmpty(headerValue)) {
               headerValue = headers.get(StringDecoder.decode(""));
            }

            if (headerValue != null && headerValue.contains(StringDecoder.decode(""))) {
               // Status 200 and the reason phrase are set at construction together with the
               // headers, while mime type and encoding stay null.
               response = new WebResourceResponse(null, null, 200, StringDecoder.decode(""), headers, stream);
               return response;
            } else {
               response = new WebResourceResponse(null, null, stream);
               response.setResponseHeaders(headers);
               return response;
            }
         } catch (Throwable e) {
            StringDecoder.decode("");
            StringDecoder.decode("");
         }
      }

      return null;
   }
}
