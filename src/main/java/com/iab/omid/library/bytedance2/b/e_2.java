/*
 * Builds JavaScript call strings and loads them into a WebView through one shared instance. Most
 * public methods pick a fixed method name and pack their arguments into an Object array.
 * a(WebView, String, Object...) wraps the name and arguments in decoded prefix, separator and
 * suffix text, a(StringBuilder, Object[]) serializes the arguments, and a(WebView, StringBuilder)
 * loads the result on the web view's handler thread. a(WebView, String) instead loads a ready
 * script behind a decoded prefix.
 */
package com.iab.omid.library.bytedance2.b;

import strings.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.iab.omid.library.bytedance2.adsession.ErrorType;

import org.json.JSONObject;

public class e_2 {
    /**
     * Created eagerly; the private constructor leaves a() as the only way to reach it.
     */
    private static e_2 a = new e_2();

    private e_2() {
    }

    public static final e_2 a() {
        return a;
    }

    public void a(WebView webView) {
        this.a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void a(WebView webView, float value) {
        // The float is boxed to a Float and later written with StringBuilder.append, so 0.5f
        // becomes the text 0.5, unquoted.
        this.a(webView, StringDecoder.decode(""), value);
    }

    public void a(WebView webView, ErrorType errorType, String message) {
        this.a(webView, StringDecoder.decode(""), errorType.toString(), message);
    }

    /**
     * Does nothing when first is null or second is null or empty. The second replace scans the
     * text produced by the first, so a placeholder inside first would also be replaced by second.
     * The result goes to the boolean a(WebView, String), which adds its own prefix.
     */
    public void a(WebView webView, String first, String second) {
        if (first != null && !TextUtils.isEmpty(second)) {
            this.a(webView, StringDecoder.decode("").replace(StringDecoder.decode(""), first).replace(StringDecoder.decode(""), second));
        }

    }

    public void a(WebView webView, String name, JSONObject data) {
        // With no data only the name is sent, so the script gets one argument instead of two.
        if (data != null) {
            this.a(webView, StringDecoder.decode(""), name, data);
        } else {
            this.a(webView, StringDecoder.decode(""), new Object[]{name});
        }

    }

    public void a(WebView webView, String name, JSONObject first, JSONObject second, JSONObject third) {
        this.a(webView, StringDecoder.decode(""), name, first, second, third);
    }

    // Builds a call of the given method with the given arguments and runs it in the web view.
    public void a(WebView webView, String method, Object... args) {
        // A null web view builds nothing and only logs the method name through d.c.
        if (webView != null) {
            StringBuilder script = new StringBuilder(128);
            script.append(StringDecoder.decode(""));
            script.append(method);
            script.append(StringDecoder.decode(""));
            this.a(script, args);
            script.append(StringDecoder.decode(""));
            this.a(webView, script);
        } else {
            com.iab.omid.library.bytedance2.d.c.a(StringDecoder.decode("") + method);
        }

    }

    // Loads the script on the thread of the web view's handler.
    public void a(final WebView webView, StringBuilder script) {
        final String url = script.toString();
        Handler handler = webView.getHandler();
        // getHandler() is null while the view is not attached to a window. In that case, or when
        // already on the handler's thread, loadUrl runs directly on the calling thread.
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(url);
                }
            });
        } else {
            webView.loadUrl(url);
        }
    }

    public void a(WebView webView, JSONObject data) {
        this.a(webView, StringDecoder.decode(""), new Object[]{data});
    }

    // Appends each argument and a separator, quoting strings that lack the raw prefix; the last separator is dropped.
    public void a(StringBuilder script, Object[] args) {
        if (args != null && args.length > 0) {
            Object[] values = args;
            int count = args.length;

            for(int i = 0; i < count; ++i) {
                Object value = values[i];
                // A null argument becomes an empty quoted string, two quote characters.
                if (value == null) {
                    script.append('"');
                    script.append('"');
                } else if (value instanceof String) {
                    String text = value.toString();
                    // Strings starting with the decoded prefix are appended unquoted; other
                    // strings are wrapped in double quotes.
                    if (text.startsWith(StringDecoder.decode(""))) {
                        script.append(text);
                    } else {
                        script.append('"');
                        script.append(text);
                        script.append('"');
                    }
                } else {
                    // Other objects go in through append(Object), that is their toString, so a
                    // JSONObject becomes its JSON text.
                    script.append(value);
                }

                script.append(StringDecoder.decode(""));
            }

            // Cuts exactly one character. For args {null, 5} the builder holds two quotes, a
            // separator, 5 and a separator before the cut. A null or empty array skips both the
            // loop and the cut.
            script.setLength(script.length() - 1);
        }

    }

    public boolean a(WebView webView, String script) {
        // Returns false without loading when the web view is null or the script is null or empty.
        if (webView != null && !TextUtils.isEmpty(script)) {
            webView.loadUrl(StringDecoder.decode("") + script);
            return true;
        } else {
            return false;
        }
    }

    public void b(WebView webView) {
        this.a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void b(WebView webView, String value) {
        this.a(webView, StringDecoder.decode(""), new Object[]{value});
    }

    public void b(WebView webView, @NonNull JSONObject data) {
        this.a(webView, StringDecoder.decode(""), new Object[]{data});
    }

    public void c(WebView webView) {
        this.a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void c(WebView webView, String value) {
        this.a(webView, StringDecoder.decode(""), new Object[]{value});
    }
}
