/*
 * Collects device details into a new JSONObject: a manufacturer-plus-model string, the SDK level
 * and a fixed decoded string, each under its own decoded key. Each write goes through
 * c.a(JSONObject, String, Object), which logs a failed put instead of throwing, so d always
 * returns an object.
 */
package com.iab.omid.library.mmadbridge.utils;

import strings.StringDecoder;

import dataclass.DataClassHelper;

import android.os.Build;

import org.json.JSONObject;

public final class b {

    public static JSONObject d() {
        JSONObject info = new JSONObject();

        String model = a();
        c.a(info, StringDecoder.decode(""), model);

        String osVersion = c();
        c.a(info, StringDecoder.decode(""), osVersion);

        String deviceOs = b();
        c.a(info, StringDecoder.decode(""), deviceOs);

        return info;
    }

    public static String b() {
        return StringDecoder.decode("");
    }

    public static String c() {
        // Decimal text of the API level, e.g. SDK_INT 33 gives "33".
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    // Device model, prefixed with the manufacturer
    public static String a() {
        StringBuilder sb = new StringBuilder();
        DataClassHelper.appendString(sb, Build.MANUFACTURER, "");
        sb.append(Build.MODEL);
        return sb.toString();
    }
}
