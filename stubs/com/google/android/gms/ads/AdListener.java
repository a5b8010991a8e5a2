// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served: the listener of a banner or native ad.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }
}
