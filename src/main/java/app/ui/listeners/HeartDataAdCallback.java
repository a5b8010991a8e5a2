/*
 * Ad callback for HeartDataDetailsScreen that tags its analytics with the label in the shared
 * adTarget reference, which HeartDataAdLoader fills before building this callback. Loaded ads are
 * stored on the screen, and a dismissal logs and removes adUnitId from the DataSyncManager
 * singleton. A failed load branches on the view model's dirty flag. onUpdated relaunches
 * HeartDataDetailsTask in the screen's lifecycle scope.
 */
package app.ui.listeners;

import android.view.View;
import strings.StringDecoder;

import analytics.EventLabel;
import androidx.lifecycle.ViewModelKt;

public final class HeartDataAdCallback extends callbacks.AdListener {
    /**
     * Read at log time rather than copied, so each log uses whatever label the loader put in
     * element.
     */
    public final kotlin.jvm.internal.Ref.ObjectRef<EventLabel> adTarget;
    public final com.health.app.obvalin.view.page.HeartDataDetailsScreen screen;
    public final java.lang.String adUnitId;

    public HeartDataAdCallback(final kotlin.jvm.internal.Ref.ObjectRef<EventLabel> adTarget, final com.health.app.obvalin.view.page.HeartDataDetailsScreen screen, final java.lang.String adUnitId) {
        this.adTarget = adTarget;
        this.screen = screen;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdDismissed(final model2.Event event) {
        analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, this.adTarget.element);
        app.obvalin.chart.DataSyncManager.Holder.getInstance().remove(this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(final model2.Event event) {
        final com.health.app.obvalin.view.page.HeartDataDetailsScreen screen = this.screen;
        final app.health.viewmodel.HistoryViewState viewState = screen.viewModel;
        if (viewState != null) {
            // When dirty is true (1), the ad mask is shown and the screen finishes. When it is
            // false (0), the mask is hidden and the screen continues through continueAfterAd. A
            // null view model does nothing.
            final int dirty = viewState.dirty ? 1 : 0;
            android.view.View adMask = null;
            handle:
            {
                if (dirty != 0) {
                    if (dirty != 1) {
                        break handle;
                    }
                    final app.ui.binding.HeartDataDetailsBinding binding = screen
                            .binding;
                    if (binding != null) {
                        adMask = binding.adMask;
                    }
                    if (adMask != null) {
                        adMask.setVisibility(View.VISIBLE);
                    }
                    screen.finish();
                } else {
                    final app.ui.binding.HeartDataDetailsBinding binding2 = screen
                            .binding;
                    if (binding2 != null) {
                        adMask = binding2.adMask;
                    }
                    if (adMask != null) {
                        adMask.setVisibility(View.GONE);
                    }
                    // HeartDataAdLoader takes this same continueAfterAd step when no ad is
                    // available, so a failed load on a clean view model behaves like a missing ad.
                    com.health.app.obvalin.view.page.HeartDataDetailsScreen.continueAfterAd(screen);
                }
            }
        }
    }

    @Override
    public final void onAdLoaded(final app.ads.AdFragmentSlot ad) {
        analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, this.adTarget.element);
        this.screen.loadedAd = ad;
    }

    @Override
    public final void onUpdated(final java.lang.String s, final boolean b) {
        super.onUpdated(s, b);
        final com.health.app.obvalin.view.page.HeartDataDetailsScreen screen = this.screen;
        // Launched in the screen's lifecycle scope, so the task is cancelled along with the
        // screen's lifecycle. The base onUpdated runs first.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(screen), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HeartDataDetailsTask(screen, null));
    }
}
