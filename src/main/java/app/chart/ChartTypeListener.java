/*
 * Wires slot callbacks to the health record fragment. A loaded slot is kept in the fragment's
 * callback field, and each update ends its loading state. An event starts the view model's heart
 * rate step animation in group B. Loads and events are also logged.
 */
package app.chart;

import app.ads.AdFragmentSlot;
import callbacks.AdListener;
import analytics.EventLabel;
import analytics.EventCategory;
import analytics.EventAction;
import analytics.EventLogger;
import types.ActionKind;
import app.health.viewmodel.HealthRecordModel;
import strings.StringDecoder;
import model2.Event;

public final class ChartTypeListener extends AdListener {
    public final HealthRecordFragment presenter;

    public ChartTypeListener(HealthRecordFragment chartTabFragment) {
        this.presenter = chartTabFragment;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot slot) {
        this.presenter.callback = slot;
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.HEALTH_RECORD);
    }

    @Override
    public final void onUpdated(String targetPackage, boolean loaded) {
        super.onUpdated(targetPackage, loaded);
        // This runs regardless of the loaded flag, so loading ends on failure as well as on
        // success.
        this.presenter.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        HealthRecordModel healthRecordModel = this.presenter.viewModel;
        // The animation is skipped when the view model is null.
        if (healthRecordModel != null) {
            healthRecordModel.animateStepGroupB(ActionKind.HEART_RATE);
        }
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.HEALTH_RECORD);
    }
}
