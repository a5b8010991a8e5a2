// Stand-in for the ByteDance SDK's logger (com.bytedance.sdk.component.utils.l): writes to android.util.Log; d() is the debug flag, off.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class l {
    public static boolean d() {
        return false;
    }

    public static void b(String tag, String message) {
        Log.i(tag, message);
    }

    public static void b(String tag, String... parts) {
        Log.i(tag, String.join(" ", parts));
    }

    public static void c(String tag, String message) {
        Log.w(tag, message);
    }
}
