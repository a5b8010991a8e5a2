// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served: an ad request; every load answers "no fill".
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** Answers a load the way the network does when it has no ad: on the main thread, later. */
    public static void answerNoFill(AdLoadCallback<?> callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(
                new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
