package com.bykv.vk.openvk.component.video.cache.proxy.error;

/** A download or proxy task found itself cancelled. */
public class CancelException extends Exception {
}
