package com.bykv.vk.openvk.component.video.cache.proxy.error;

import java.io.IOException;

/** The origin's answer can't be used (status, range or length): the next host is tried. */
public class ContentException extends IOException {
    public ContentException(String message) {
        super(message);
    }
}
