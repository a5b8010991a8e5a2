/*
 * Log helpers used by the package's script and JSON code.
 */
package com.iab.omid.library.bytedance2.d;

import strings.StringDecoder;

import android.text.TextUtils;

import com.iab.omid.library.bytedance2.a_2;

public final class c {
    public static void a(String message) {
        if (a_2.a && !TextUtils.isEmpty(message)) {
            StringDecoder.decode("");
        }

    }

    public static void a(String message, Exception exception) {
        // && binds before ||, so any non-null exception enters the branch regardless of the a_2.a
        // flag.
        if (a_2.a && !TextUtils.isEmpty(message) || exception != null) {
            StringDecoder.decode("");
        }

    }
}
