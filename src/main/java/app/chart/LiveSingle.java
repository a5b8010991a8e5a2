/*
 * Wires slot callbacks to the blood pressure fragment. A loaded slot is saved in its callback
 * field, and any update ends the loading state. An event triggers the home view model's blood
 * pressure step animation in group B. Loads and events are also logged.
 */
package app.chart;

import app.ads.AdFragmentSlot;
import callbacks.AdListener;
import analytics.EventLabel;
import analytics.EventCategory;
import analytics.EventAction;
import analytics.EventLogger;
import types.ActionKind;
import app.health.viewmodel.HomeViewModel;
import strings.StringDecoder;
import model2.Event;

public final class LiveSingle extends AdListener {
    public final BloodPressureFragment presenter;

    public LiveSingle(BloodPressureFragment fragmentHost) {
        this.presenter = fragmentHost;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot slot) {
        this.presenter.callback = slot;
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.MOOD_STATS);
    }

    @Override
    public final void onUpdated(String targetPackage, boolean loaded) {
        super.onUpdated(targetPackage, loaded);
        // Called for both successful and failed loads, since the loaded flag is not checked.
        this.presenter.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        HomeViewModel homeViewModel = this.presenter.viewModel;
        // The animation is skipped when the fragment has no view model yet.
        if (homeViewModel != null) {
            homeViewModel.animateStepGroupB(ActionKind.BLOOD_PRESSURE);
        }
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.MOOD_STATS);
    }
}
