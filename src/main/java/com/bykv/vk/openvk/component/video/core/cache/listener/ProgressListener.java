package com.bykv.vk.openvk.component.video.core.cache.listener;

import com.bykv.vk.openvk.component.video.cache.HostRotator;

/** Told a download's progress in percent. */
public interface ProgressListener {
    void onProgress(HostRotator source, int progress);
}
