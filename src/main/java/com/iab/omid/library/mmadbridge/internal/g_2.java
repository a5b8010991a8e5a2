/*
 * Builds JavaScript calls and loads them into a WebView through a single shared instance. Most
 * public methods pass a decoded function name and an argument array to a(WebView, String,
 * Object...). That method wraps the name in decoded text, renders the arguments with
 * a(StringBuilder, Object[]) and hands the script to a(WebView, StringBuilder). That method calls
 * loadUrl on the view's own thread. c(WebView, String) instead loads a decoded prefix plus the
 * script directly and reports whether it did.
 */
package com.iab.omid.library.mmadbridge.internal;

import strings.StringDecoder;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;

import com.iab.omid.library.mmadbridge.adsession.ErrorType;

import org.json.JSONObject;

public class g_2
{
    /**
     * Created eagerly; the private constructor leaves a() as the only way to get an instance.
     */
    private static g_2 a = new g_2();

    private g_2()
    {
    }

    public static final g_2 a()
    {
        return a;
    }

    public void a(WebView webView)
    {
        a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void a(WebView webView, float value)
    {
        a(webView, StringDecoder.decode(""), new Object[]{Float.valueOf(value)});
    }

    public void a(WebView webView, ErrorType errorType, String message)
    {
        a(webView, StringDecoder.decode(""), new Object[]{errorType.toString(), message});
    }

    public void a(WebView webView, String value)
    {
        a(webView, StringDecoder.decode(""), new Object[]{value});
    }

    public void a(WebView webView, String firstValue, String secondValue)
    {
        // Silently does nothing when firstValue is null or secondValue is null or empty; an empty
        // firstValue is still accepted. The two values replace placeholders in a decoded template
        // that goes through c, not the handler hop.
        if ((firstValue != null) && (!TextUtils.isEmpty(secondValue)))
        {
            c(webView, StringDecoder.decode("").replace(StringDecoder.decode(""), firstValue).replace(StringDecoder.decode(""), secondValue));
        }
    }

    public void a(WebView webView, String value, JSONObject json)
    {
        // A null json selects the one-argument form, so the script gets no extra argument rather
        // than an empty quoted string.
        if (json != null)
        {
            a(webView, StringDecoder.decode(""), new Object[]{value, json});
            return;
        }
        a(webView, StringDecoder.decode(""), new Object[]{value});
    }

    public void a(WebView webView, String value, JSONObject firstJson, JSONObject secondJson, JSONObject thirdJson)
    {
        a(webView, StringDecoder.decode(""), new Object[]{value, firstJson, secondJson, thirdJson});
    }

    public void a(WebView webView, String function, Object... args)
    {
        // With a null webView nothing is loaded; instead a decoded message plus the function name
        // goes to utils d.a.
        if (webView != null)
        {
            // 128 is only the starting capacity; the builder grows for longer scripts.
            StringBuilder builder = new StringBuilder(128);
            builder.append(StringDecoder.decode(""));
            builder.append(function);
            builder.append(StringDecoder.decode(""));
            a(builder, args);
            builder.append(StringDecoder.decode(""));
            a(webView, builder);
            return;
        }
        com.iab.omid.library.mmadbridge.utils.d.a(StringDecoder.decode("") + function);
    }

    // Loads the script on the WebView's own thread when called from another one.
    public void a(final WebView view, StringBuilder builder)
    {
        final String script = builder.toString();
        // A null handler, e.g. for a view not attached to a window, falls through to loading on
        // the calling thread.
        Handler handler = view.getHandler();
        if ((handler != null) && (Looper.myLooper() != handler.getLooper()))
        {
            handler.post(new Runnable()
            {
                public void run()
                {
                    view.loadUrl(script);
                }
            });
            return;
        }
        view.loadUrl(script);
    }

    public void a(WebView webView, JSONObject json)
    {
        a(webView, StringDecoder.decode(""), new Object[]{json});
    }

    // Appends the arguments separated by one character and drops the trailing separator.
    public void a(StringBuilder builder, Object[] args)
    {
        // Null or empty args leave the builder untouched, so the trimming below never removes text
        // that was already there. Example: args {"id", 2, null} yields "id" in quotes, then 2,
        // then two quote characters, each followed by the separator, and the last separator is
        // then trimmed.
        if ((args != null) && (args.length > 0))
        {
            Object[] values = args;
            int count = args.length;
            int index = 0;
            while (index < count)
            {
                Object arg = values[index];
                // A null argument becomes an empty quoted string.
                if (arg == null)
                {
                    builder.append('"');
                    builder.append('"');
                } else
                {
                    String text;
                    // Non-string arguments such as Float or JSONObject are appended through their
                    // string form, without quotes.
                    if (!(arg instanceof String))
                    {
                        builder.append(arg);
                    } else
                    {
                        text = arg.toString();
                        // Strings starting with the decoded prefix are inserted as they are; any
                        // other string is wrapped in double quotes.
                        if (text.startsWith(StringDecoder.decode("")))
                        {
                            builder.append(text);
                        } else
                        {
                            builder.append('"');
                            builder.append(text);
                            builder.append('"');
                        }
                    }
                }
                builder.append(StringDecoder.decode(""));
                index++;
            }
            // The loop ran at least once, so the final character is the separator appended after
            // the last argument, and it is cut off.
            builder.setLength(builder.length() - 1);
        }
    }

    public void b(WebView webView)
    {
        a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void b(WebView webView, String value)
    {
        a(webView, StringDecoder.decode(""), new Object[]{value});
    }

    public void b(WebView webView, @NonNull JSONObject json)
    {
        a(webView, StringDecoder.decode(""), new Object[]{json});
    }

    public void c(WebView webView)
    {
        a(webView, StringDecoder.decode(""), new Object[0]);
    }

    public void c(WebView webView, @NonNull JSONObject json)
    {
        a(webView, StringDecoder.decode(""), new Object[]{json});
    }

    public boolean c(WebView webView, String script)
    {
        // Returns false and loads nothing for a null view or a null or empty script; otherwise
        // loads on the calling thread, with no handler hop.
        if ((webView != null) && (!TextUtils.isEmpty(script)))
        {
            webView.loadUrl(StringDecoder.decode("") + script);
            return true;
        }
        return false;
    }
}
