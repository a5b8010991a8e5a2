package com.bykv.vk.openvk.preload.geckox.exception;

/** A downloaded package is not the one the check announced. */
public final class ChannelDownloadException extends RuntimeException {
    public ChannelDownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
