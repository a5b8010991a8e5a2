/*
 * Closes a Closeable quietly: a null argument is skipped, and any exception thrown by close is
 * swallowed.
 */
package com.bykv.vk.openvk.preload.geckox.utils;

import java.io.Closeable;

public final class CloseableUtils {
    public static void close(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // nothing left to do with it
            }
        }
    }
}
