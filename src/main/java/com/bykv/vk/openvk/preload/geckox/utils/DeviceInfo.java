/*
 * Returns Build.MODEL; the context argument is never read.
 */
package com.bykv.vk.openvk.preload.geckox.utils;

import android.content.Context;
import android.os.Build;

public final class DeviceInfo {
    /** The device's model. */
    public static String get(Context context) {
        return Build.MODEL;
    }
}
