/*
 * Ad listener for HealthRecordFragment. When an ad loads, it stores the slot on the fragment and
 * logs with the step count label. Updates go to the base class before the fragment finishes
 * loading. On an event, it starts the heart rate animation on the fragment's model when present,
 * then logs the same label.
 */
package app.chart;

import strings.StringDecoder;

import app.ads.AdFragmentSlot;
import model2.Event;
import app.health.viewmodel.HealthRecordModel;

public final class SummaryScreenHandler extends callbacks.AdListener {
    public final HealthRecordFragment viewModel;

    public SummaryScreenHandler(HealthRecordFragment stepCountViewModel) {
        super();
        this.viewModel = stepCountViewModel;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot gdAdScreen) {
        // The loaded slot stays on the fragment's callback field after this method returns.
        viewModel.callback = gdAdScreen;
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.STEP_COUNT_SCREEN);
    }

    @Override
    public final void onUpdated(String s, boolean b) {
        // The parent handles the update first, and only then is the fragment's loading ended.
        super.onUpdated(s, b);
        viewModel.finishLoading();
    }

    @Override
    public final void onEvent(final Event event) {
        final HealthRecordModel healthRecordModel = this.viewModel.viewModel;
        // When the model is null, the animation is skipped but the event is still logged.
        if (healthRecordModel != null) {
            healthRecordModel.animateStepGroupA(types.ActionKind.HEART_RATE);
        }
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.STEP_COUNT_SCREEN);
    }
}
