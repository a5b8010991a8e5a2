package com.bykv.vk.openvk.preload.geckox.utils;

import com.bykv.vk.openvk.preload.geckox.log.GeckoLogger;

/** Reports an error of a background job, which has no caller to throw to. */
public final class ErrorReporter {
    public static void report(Throwable throwable) {
        GeckoLogger.error(ErrorReporter.class.getSimpleName(), throwable.getMessage(), throwable);
    }
}
