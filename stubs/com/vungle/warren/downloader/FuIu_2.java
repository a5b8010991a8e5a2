// Stand-in for the ad SDK's download request: an asset's URL, the path it is saved to, its priority, and the ids of the asset and its ad.
package com.vungle.warren.downloader;

import java.util.concurrent.atomic.AtomicReference;

public final class FuIu_2 {
    public final AtomicReference<zR_2> HHk;
    public final String url;
    public final String jr;
    public final String assetId;
    public final String adId;

    public FuIu_2(zR_2 priority, String url, String path, String assetId, String adId) {
        this.HHk = new AtomicReference<>(priority);
        this.url = url;
        this.jr = path;
        this.assetId = assetId;
        this.adId = adId;
    }
}
