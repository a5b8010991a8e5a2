/*
 * Relays ad callbacks to a StatsFragment. A loaded slot is stored in the fragment's callback field
 * and logged, and an update ends the fragment's loading whatever its success flag. An event starts
 * a blood-sugar step animation on the fragment's model, when present, and logs the result.
 */
package app.chart;

import types.ActionKind;
import app.ads.AdFragmentSlot;
import callbacks.AdListener;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import app.health.viewmodel.HomeViewModel;
import strings.StringDecoder;
import model2.Event;

public final class ConsentCallback extends AdListener {

    public final StatsFragment presenter;

    @Override
    public final void onAdLoaded(AdFragmentSlot slot) {
        this.presenter.callback = slot;
        EventLogger.logResult(
                StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.VIEW,
                EventLabel.AD_EVENT);
    }

    @Override
    public final void onUpdated(String key, boolean success) {
        // The superclass handles the update first, then loading ends for both success and failure.
        super.onUpdated(key, success);
        this.presenter.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        HomeViewModel viewModel = this.presenter.viewModel;
        if (viewModel != null) {
            // Skipped when the fragment has no view model, but the event is still logged.
            viewModel.animateStepGroupA(ActionKind.BLOOD_SUGAR);
        }

        EventLogger.logResult(
                StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.VIEW,
                EventLabel.AD_EVENT);
    }

    public ConsentCallback(StatsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
