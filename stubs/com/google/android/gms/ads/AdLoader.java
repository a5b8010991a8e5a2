// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served: the loader of native ads; its load answers "no fill" to its listener.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final AdListener listener;

    private AdLoader(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (listener != null) {
            AdRequest.answerNoFill(new AdLoadCallback<Object>() {
                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    listener.onAdFailedToLoad(error);
                }
            });
        }
    }

    public static final class Builder {
        private AdListener listener;

        public Builder(Context context, String adUnitId) {
        }

        /**
         * The native-ad listener is dropped, since loadAd only ever reports no fill to the ad
         * listener.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener onLoaded) {
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(listener);
        }
    }
}
