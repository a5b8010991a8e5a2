// Stand-in for the ad SDK's download request: an asset's URL, the path it is saved to, its priority, and the ids of the asset and its ad.
package com.vungle.warren.downloader;

import java.util.concurrent.atomic.AtomicReference;

public final class DownloadRequest {
    public final AtomicReference<DownloadPriority> priority;
    public final String url;
    public final String path;
    public final String assetId;
    public final String adId;

    public DownloadRequest(DownloadPriority priority, String url, String path, String assetId, String adId) {
        this.priority = new AtomicReference<>(priority);
        this.url = url;
        this.path = path;
        this.assetId = assetId;
        this.adId = adId;
    }
}
