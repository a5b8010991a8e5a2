/*
 * Handles ad-slot callbacks for a BloodPressureFragment. A loaded slot is stored on the owner, an
 * update ends the owner's loading state, and an event triggers the blood-pressure step animation
 * on the owner's HomeViewModel; the load and event paths also log a UI view event.
 */
package app.chart;

import types.ActionKind;
import app.ads.AdFragmentSlot;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import callbacks.AdListener;
import model2.Event;
import app.health.viewmodel.HomeViewModel;
import strings.StringDecoder;

public final class TrackingCallback extends AdListener {
    public final BloodPressureFragment owner;

    @Override
    public final void onAdLoaded(AdFragmentSlot adFragmentSlot) {
        // The owner keeps the loaded slot in its callback field, replacing any earlier one.
        this.owner.callback = adFragmentSlot;
        EventLogger.log(StringDecoder.decode(""), EventCategory.UI, EventAction.VIEW, EventLabel.INFO);
    }

    @Override
    public final void onUpdated(String str, boolean z) {
        // The base update handling runs first, then the owner leaves its loading state.
        super.onUpdated(str, z);
        this.owner.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        // The owner's model is cast to HomeViewModel, so a model of another type throws
        // ClassCastException; a null model only skips the animation.
        HomeViewModel homeViewModel = (HomeViewModel) this.owner.viewModel;
        if (homeViewModel != null) {
            homeViewModel.animateStepGroupA(ActionKind.BLOOD_PRESSURE);
        }
        EventLogger.log(StringDecoder.decode(""), EventCategory.UI, EventAction.VIEW, EventLabel.INFO);
    }

    public TrackingCallback(BloodPressureFragment fragmentHost) {
        super();
        this.owner = fragmentHost;
    }
}
