/*
 * Collects device facts as strings and packs them into one JSON object through b's put helper,
 * which logs JSON errors instead of throwing.
 */
package com.iab.omid.library.bytedance2.d;

import strings.StringDecoder;

import text.BuilderAppender;

import android.os.Build;

import org.json.JSONObject;

public final class a {
    public static String a() {
        StringBuilder name = new StringBuilder();
        // The manufacturer goes through BuilderAppender with an empty third argument, then the
        // model follows directly.
        BuilderAppender.append(name, Build.MANUFACTURER, "");
        name.append(Build.MODEL);
        return name.toString();
    }

    public static String b() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String c() {
        return StringDecoder.decode("");
    }

    // Device name, OS version and the value of c() as one object.
    public static JSONObject d() {
        JSONObject info = new JSONObject();
        b.a(info, StringDecoder.decode(""), a());
        b.a(info, StringDecoder.decode(""), b());
        b.a(info, StringDecoder.decode(""), c());
        return info;
    }
}
