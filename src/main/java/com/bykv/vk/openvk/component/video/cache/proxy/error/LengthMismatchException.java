package com.bykv.vk.openvk.component.video.cache.proxy.error;

/** The origin reports another length than the cache index holds for the key. */
public class LengthMismatchException extends Exception {
    public LengthMismatchException(String message) {
        super(message);
    }
}
