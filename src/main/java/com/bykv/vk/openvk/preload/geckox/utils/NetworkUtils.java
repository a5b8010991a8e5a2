/*
 * Gives the active network's type name and three ways to find the current process name. These are
 * Application.getProcessName on API 28 and up, the first NUL-ended string of /proc/self/cmdline,
 * and the running-process entry matching this pid, which falls back to the package name. None of
 * the methods here writes videoDirName.
 */
package com.bykv.vk.openvk.preload.geckox.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Process;

import java.io.FileInputStream;

public final class NetworkUtils {
    /** The name of this process, kept once found; the statistics database is named after it. */
    public static String videoDirName;

    /** The type of the active network, or null when there is none. */
    public static String getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and no active network both end in null.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null ? null : info.getTypeName();
    }

    public static String readVideoDirName() {
        // Below API 28 this is always null, so another way is needed there.
        return Build.VERSION.SDK_INT >= 28 ? Application.getProcessName() : null;
    }

    public static String loadVideoDirName() {
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            // Reads at most 256 bytes, so a longer name is cut at that length.
            byte[] bytes = new byte[256];
            int length = 0;
            // Keeps reading until the buffer is full or read reports no more bytes.
            for (int n; length < bytes.length && (n = in.read(bytes, length, bytes.length - length)) > 0; ) {
                length += n;
            }
            int end = 0;
            // cmdline separates its arguments with NUL bytes, so the name ends at the first one;
            // without a NUL, all bytes read are used.
            while (end < length && bytes[end] != 0) {
                end++;
            }
            return new String(bytes, 0, end);
        } catch (Exception e) {
            // Any failure to open or read the file gives null.
            return null;
        }
    }

    public static String resolveVideoDirName(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null && manager.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        // Used when the process list is null or no entry has this pid.
        return context.getPackageName();
    }
}
