package callbacks;

import app.ads.BannerAdSlot;

/** Listener of a banner (app.ads.BannerAdSlot). */
public abstract class ViewAdListener extends AdCallback {
    public void onAdLoaded(BannerAdSlot slot) {
    }
}
