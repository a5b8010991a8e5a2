package com.bykv.vk.openvk.preload.geckox.log;

/** The update's log: each line goes to the default logger, which hands it to the client's log sink. */
public final class GeckoLogger {
    private static final Logger LOGGER = new DefaultLogger();

    public static void debug(String tag, String message, Object... values) {
        Object[] logs = new Object[values.length + 1];
        logs[0] = message;
        System.arraycopy(values, 0, logs, 1, values.length);
        LOGGER.debug(tag, logs);
    }

    public static void log(String tag, String message, Object... values) {
        debug(tag, message, values);
    }

    public static void error(String tag, String message, Throwable throwable) {
        LOGGER.error(tag, message, throwable);
    }
}
