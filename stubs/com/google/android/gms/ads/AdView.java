// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served: a banner view; its load answers "no fill" to its listener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener listener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        AdListener target = listener;
        if (target != null) {
            AdRequest.answerNoFill(new AdLoadCallback<Object>() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    target.onAdFailedToLoad(error);
                }
            });
        }
    }
}
