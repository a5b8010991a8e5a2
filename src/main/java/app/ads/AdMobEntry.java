/*
 * Wraps each Google Mobile Ads load form as one of the app's session types, and turns each load
 * into a suspending call that ends with true or false. Each load builds a SafeContinuation from
 * the caller's continuation, reports the start, hands the ad unit in request.tag to the SDK, and
 * returns getOrThrow. The SDK callback stores the loaded ad, notifies the session's listener and
 * resumes the continuation. The stored ad is used later by the call that shows or fills it:
 * bindHost, prepare or validate.
 */
package app.ads;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import callbacks.AdListener;
import callbacks.StreamListener;
import callbacks.ValidatedListener;
import callbacks.ViewAdListener;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;

import handlers.RegistryEntry;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.SafeContinuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import model2.Event;
import model2.ItemViews;
import model2.LabeledValue;

/**
 * The AdMob network (a stand-in in stubs/ that has no ads to give): one session type per ad form.
 * A placement's tag is its ad unit. Each load reports its start, then its outcome, to the
 * session's own listener, which records it and passes it on to the caller's listener.
 */
public final class AdMobEntry implements RegistryEntry {
    public static final String NAME = "admob";

    /**
     * Keeps the SDK's numeric error code as text, paired with its message; code 3, for example,
     * becomes "3".
     */
    static LabeledValue errorOf(LoadAdError error) {
        return new LabeledValue(String.valueOf(error.getCode()), error.getMessage());
    }

    /**
     * Each factory call returns a new session: fragment slots load interstitials, banner slots
     * load banners, stream sessions load app-open ads and validated sessions load native ads.
     */
    @Override
    public AdFragmentSlot createFragmentSlot(FragmentActivity activity, Event placement, AdListener listener) {
        return new Interstitial(activity, placement, listener);
    }

    @Override
    public BannerAdSlot createBannerSlot(FragmentActivity activity, Event placement, ViewAdListener listener) {
        return new Banner(activity, placement, listener);
    }

    @Override
    public StreamSession createStreamSession(FragmentActivity activity, Event placement, StreamListener listener) {
        return new AppOpen(activity, placement, listener);
    }

    @Override
    public ValidatedSession createValidatedSession(FragmentActivity activity, Event placement, ValidatedListener listener) {
        return new Native(activity, placement, listener);
    }

    static final class Interstitial extends AdFragmentSlot {
        /**
         * Stays null until a load succeeds, so bindHost shows nothing before then.
         */
        InterstitialAd ad;

        Interstitial(FragmentActivity activity, Event placement, AdListener listener) {
            super(activity, placement, listener);
        }

        @Override
        public Object fetchAd(Continuation<? super Boolean> continuation) {
            // The intercepted continuation makes the resume run on the caller's dispatcher, and
            // SafeContinuation lets the SDK callback arrive before or after this method returns.
            SafeContinuation<Boolean> outcome = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
            listener2.onLoadStart(request);
            InterstitialAd.load(context, request.tag, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd loaded) {
                    // The ad is stored before the listeners run, so a listener that shows it at
                    // once through bindHost finds it.
                    ad = loaded;
                    listener2.onLoadSuccess(request);
                    listener2.onAdLoaded(Interstitial.this);
                    outcome.resumeWith(Boolean.TRUE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    dispatchEvent(errorOf(error));
                    outcome.resumeWith(Boolean.FALSE);
                }
            });
            // Returns COROUTINE_SUSPENDED while the SDK has not yet called back; if it already
            // has, the stored outcome is returned at once.
            return outcome.getOrThrow();
        }

        @Override
        public void bindHost(FragmentActivity fragment) {
            if (ad != null) {
                ad.show(fragment);
            }
        }
    }

    static final class Banner extends BannerAdSlot {
        Banner(FragmentActivity activity, Event placement, ViewAdListener listener) {
            super(activity, placement, listener);
        }

        @Override
        public Object createView(ViewGroup root, Continuation<? super Boolean> continuation) {
            // The same suspend-or-return pattern as fetchAd, but the banner is loaded into its own
            // AdView.
            SafeContinuation<Boolean> outcome = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
            listener3.onLoadStart(request);
            AdView view = new AdView(context);
            view.setAdUnitId(request.tag);
            view.setAdSize(AdSize.BANNER);
            view.setAdListener(new com.google.android.gms.ads.AdListener() {
                // An AdView can report loads again later, for example on refresh, and a second
                // resume of a SafeContinuation throws IllegalStateException. Only the first
                // outcome settles the call.
                private boolean settled;

                @Override
                public void onAdLoaded() {
                    if (settled) {
                        return;
                    }
                    settled = true;
                    // adView is set only on success, so a failed banner leaves the slot with no
                    // view.
                    adView = view;
                    listener3.onLoadSuccess(request);
                    listener3.onAdLoaded(Banner.this);
                    // The banner is attached only when the root is a LinearLayout; under any other
                    // root it loads but stays detached.
                    if (root instanceof LinearLayout) {
                        attachTo((LinearLayout) root);
                    }
                    outcome.resumeWith(Boolean.TRUE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    if (settled) {
                        return;
                    }
                    settled = true;
                    listener3.onLoadError(errorOf(error));
                    outcome.resumeWith(Boolean.FALSE);
                }

                @Override
                public void onAdImpression() {
                    listener3.onAdDismissed(request);
                }
            });
            // The load starts only after the listener is set, so no callback can arrive without a
            // listener to take it.
            view.loadAd(new AdRequest.Builder().build());
            return outcome.getOrThrow();
        }
    }

    static final class AppOpen extends StreamSession {
        /**
         * Null until the app-open load succeeds; prepare shows nothing before then.
         */
        AppOpenAd ad;

        AppOpen(FragmentActivity activity, Event placement, StreamListener listener) {
            super(activity, placement, listener);
        }

        @Override
        public Object execute(Continuation<? super Boolean> continuation) {
            SafeContinuation<Boolean> outcome = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
            callback.onLoadStart(request);
            AppOpenAd.load(context, request.tag, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdLoaded(AppOpenAd loaded) {
                    ad = loaded;
                    callback.onLoadSuccess(request);
                    callback.onResult(AppOpen.this);
                    outcome.resumeWith(Boolean.TRUE);
                }

                @Override
                public void onAdFailedToLoad(LoadAdError error) {
                    callback.onLoadError(errorOf(error));
                    outcome.resumeWith(Boolean.FALSE);
                }
            });
            return outcome.getOrThrow();
        }

        @Override
        public void prepare(FragmentActivity activity) {
            // started is set even when there is no ad to show.
            started = true;
            if (ad != null) {
                ad.show(activity);
            }
        }
    }

    static final class Native extends ValidatedSession {
        NativeAd ad;

        Native(FragmentActivity activity, Event placement, ValidatedListener listener) {
            super(activity, placement, listener);
        }

        @Override
        public Object execute(Continuation<? super Boolean> continuation) {
            SafeContinuation<Boolean> outcome = new SafeContinuation<>(IntrinsicsKt.intercepted(continuation));
            callback.onLoadStart(request);
            // The AdLoader reports a loaded ad through the forNativeAd lambda and a failure
            // through the AdListener below, so exactly one of them resumes the outcome for a
            // single load.
            new AdLoader.Builder(context, request.tag)
                    .forNativeAd(loaded -> {
                        ad = loaded;
                        callback.onLoadSuccess(request);
                        callback.onAttached(Native.this);
                        outcome.resumeWith(Boolean.TRUE);
                    })
                    .withAdListener(new com.google.android.gms.ads.AdListener() {
                        @Override
                        public void onAdFailedToLoad(LoadAdError error) {
                            reportError(errorOf(error));
                            outcome.resumeWith(Boolean.FALSE);
                        }

                        @Override
                        public void onAdImpression() {
                            callback.onAdDismissed(request);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
            return outcome.getOrThrow();
        }

        /** Puts the ad's texts into the views; an ad without a headline is not shown. */
        @Override
        public boolean validate(ItemViews views) {
            // A missing ad and an ad with no headline are treated alike. Body and call-to-action
            // are not checked and are passed to setText as they come.
            if (ad == null || ad.getHeadline() == null) {
                return false;
            }
            views.titleView.setText(ad.getHeadline());
            views.subtitleView.setText(ad.getBody());
            views.actionButton.setText(ad.getCallToAction());
            return true;
        }
    }
}
