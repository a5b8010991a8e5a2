/*
 * Listener bound to a HeartTrackerFrag. An event animates the heart-rate step group through the
 * fragment's view model and logs a history page view. A loaded ad slot is stored in the fragment's
 * callback field, and an update ends the fragment's loading state after the base handling runs.
 */
package app.chart;

import app.ads.AdFragmentSlot;
import callbacks.AdListener;
import types.ActionKind;
import app.base.BaseFragment;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.HeartTrackerModel;
import strings.StringDecoder;
import model2.Event;

public final class SyncWebViewClient extends AdListener {
    public final HeartTrackerFrag viewModel;

    public SyncWebViewClient(final HeartTrackerFrag viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onEvent(final Event event) {
        // If the fragment has no view model, the animation is skipped but the page view is still
        // logged.
        final HomeViewModel trackerModel = (HeartTrackerModel) this.viewModel.viewModel;
        if (trackerModel != null) {
            trackerModel.animateStepGroupB(ActionKind.HEART_RATE);
        }
        EventLogger.logPage(StringDecoder.decode(""), EventCategory.SCREEN, EventAction.VIEW, EventLabel.HISTORY);
    }

    @Override
    public final void onAdLoaded(final AdFragmentSlot adFragmentSlot) {
        // The slot is stored on the fragment so the fragment can use it later.
        this.viewModel.callback = adFragmentSlot;
        EventLogger.logPage(StringDecoder.decode(""), EventCategory.SCREEN, EventAction.VIEW, EventLabel.HISTORY);
    }

    @Override
    public final void onUpdated(final String s, final boolean b) {
        // The base handling runs first, then the fragment's loading state is ended.
        super.onUpdated(s, b);
        this.viewModel.finishLoading();
    }
}
