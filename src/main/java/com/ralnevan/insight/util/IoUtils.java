/*
 * Two helpers that swallow failures: one closes a stream and ignores null and errors, the other
 * changes file permissions and only logs a failure.
 */
package com.ralnevan.insight.util;

import android.system.Os;

import java.io.Closeable;

public final class IoUtils {
    private IoUtils() {
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable ignored) {
            }
        }
    }

    public static void chmod(String path, int mode) {
        try {
            Os.chmod(path, mode);
        } catch (Throwable error) {
            ExceptionUtils.logError(error);
        }
    }
}
