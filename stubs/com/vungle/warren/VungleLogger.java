// Stand-in for the ad SDK's logger: writes what it is sent to the Android log.
package com.vungle.warren;

import android.util.Log;

public final class VungleLogger {
    public static void H5KSG(String tag, String message) {
        Log.e(tag, message);
    }
}
