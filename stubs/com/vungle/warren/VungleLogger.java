// Stand-in for the ad SDK's logger: writes what it is sent to the Android log.
package com.vungle.warren;

import android.util.Log;

public final class VungleLogger {
    public static void H5KSG(String tag, String message) {
        Log.e(tag, message);
    }

    public static void jr(String tag, String message) {
        Log.d(tag, message);
    }

    public static void pm6(String tag, String message) {
        Log.w(tag, message);
    }

    public static void zR(String tag, String message) {
        Log.v(tag, message);
    }
}
