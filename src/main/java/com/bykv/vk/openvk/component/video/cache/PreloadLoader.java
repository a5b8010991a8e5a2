package com.bykv.vk.openvk.component.video.cache;

/** Handed in by the host: the host name to use for a given attempt of a download. */
public interface PreloadLoader {
    String resolve(int sequence);
}
