/*
 * Collects app and device facts into a JSON object for crash reports, and tells which process is
 * running and whether it is in the foreground. getAppInfo is the one builder: describe prints it,
 * and fill merges it into a report without replacing keys already there. Failed lookups are
 * swallowed, so callers always get an object or a fallback value.
 */
package com.ralnevan.insight.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Process;

import org.json.JSONObject;

import java.util.List;

/** What a report tells of the app and the device, and the process that reports. */
public final class AppInfo {
    private AppInfo() {
    }

    /** One line of the app's package and version and the device, at the head of a crash log. */
    public static String describe(Context context) {
        return getAppInfo(context).toString();
    }

    public static JSONObject getAppInfo(Context context) {
        JSONObject json = new JSONObject();
        // Package details and device details sit in separate try blocks, so a failed package
        // lookup drops only those keys and the device fields are still written.
        try {
            json.put("package", context.getPackageName());
            json.put("process", getProcessName(context));
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            json.put("version_name", info.versionName);
            json.put("version_code", info.versionCode);
        } catch (Throwable ignored) {
        }
        try {
            json.put("os_version", Build.VERSION.RELEASE);
            json.put("sdk_int", Build.VERSION.SDK_INT);
            json.put("model", Build.MODEL);
            json.put("manufacturer", Build.MANUFACTURER);
            // A device that reports no ABIs gets an empty string instead of an index error.
            json.put("abi", Build.SUPPORTED_ABIS.length > 0 ? Build.SUPPORTED_ABIS[0] : "");
            json.put("rom", RomInfo.getRomVersion());
        } catch (Throwable ignored) {
        }
        return json;
    }

    /** Adds what the report lacks of the app and the device. */
    public static void fill(Context context, JSONObject json) {
        JsonMerger.merge(json, getAppInfo(context));
    }

    public static String getProcessName(Context context) {
        // API 28 and later give the name directly; older versions search the running processes for
        // this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == Process.myPid()) {
                    return process.processName;
                }
            }
        } catch (Throwable ignored) {
        }
        // Reached when no running process matches or the lookup throws, so the package name is
        // returned.
        return context.getPackageName();
    }

    public static boolean isMainProcess(Context context) {
        // Relies on the main process being named after the package; a process such as pkg:remote
        // does not match.
        return context.getPackageName().equals(getProcessName(context));
    }

    public static boolean isForeground(Context context) {
        try {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.pid == Process.myPid()) {
                    return process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        } catch (Throwable ignored) {
        }
        // A missing entry or a failed lookup is reported as not in the foreground.
        return false;
    }
}
