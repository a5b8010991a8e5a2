/*
 * Logging hooks gated by the flag a.a; each one only decodes a string when its condition holds.
 */
package com.iab.omid.library.mmadbridge.utils;

import strings.StringDecoder;

import android.text.TextUtils;

public final class d {
    public static void a(String str) {
        if (com.iab.omid.library.mmadbridge.a.a && !TextUtils.isEmpty(str)) {
            StringDecoder.decode("");
        }
    }

    public static void a(String str, Exception exc) {
        // && binds tighter than ||, so any non-null exception meets the condition whatever the
        // flag and message.
        if (com.iab.omid.library.mmadbridge.a.a && !TextUtils.isEmpty(str) || exc != null) {
            StringDecoder.decode("");
        }
    }
}
