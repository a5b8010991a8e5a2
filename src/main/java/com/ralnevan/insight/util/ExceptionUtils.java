package com.ralnevan.insight.util;

import android.util.Log;

import com.ralnevan.insight.ApmConfig;

/** The reporter's debug log: messages and caught errors, written while the settings ask for debugging. */
public final class ExceptionUtils {
    private static final String TAG = "insight";

    private ExceptionUtils() {
    }

    public static void log(String message) {
        if (ApmConfig.isDebug()) {
            Log.d(TAG, message);
        }
    }

    public static void logError(Throwable error) {
        logError("", error);
    }

    public static void logError(String message, Throwable error) {
        if (ApmConfig.isDebug()) {
            Log.w(TAG, message, error);
        }
    }
}
