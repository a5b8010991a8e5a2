package com.bykv.vk.openvk.preload.geckox.exception;

/** A package could not be downloaded from one of its URLs. */
public final class DownloadException extends RuntimeException {
    public DownloadException(String message, Throwable cause) {
        super(message, cause);
    }
}
