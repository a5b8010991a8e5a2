// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), which is not served: an interstitial; its load answers "no fill".
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdRequest.answerNoFill(callback);
    }

    public abstract void show(Activity activity);
}
