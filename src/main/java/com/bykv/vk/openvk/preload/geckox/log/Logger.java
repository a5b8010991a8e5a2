/*
 * Receives GeckoLogger's output in three levels: debug takes varargs, while warn and error take a
 * message and a throwable.
 */
package com.bykv.vk.openvk.preload.geckox.log;

/** Where GeckoLogger's lines go. */
public interface Logger {
    void debug(String function, Object... logs);

    void warn(String function, String message, Throwable throwable);

    void error(String function, String message, Throwable throwable);
}
