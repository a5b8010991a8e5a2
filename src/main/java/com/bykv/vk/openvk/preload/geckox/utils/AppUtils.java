/*
 * Reads the app's label through its ApplicationInfo and the PackageManager and returns it as a
 * String.
 */
package com.bykv.vk.openvk.preload.geckox.utils;

import android.content.Context;

public final class AppUtils {
    /** The app's label. */
    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
