package app.chart;

import strings.StringDecoder;

import app.ads.AdFragmentSlot;
import model2.Event;
import app.health.viewmodel.HealthRecordModel;

public final class SummaryScreenHandler extends callbacks.AdListener {
    public final StepCountFragment viewModel;

    public SummaryScreenHandler(StepCountFragment stepCountViewModel) {
        this.viewModel = stepCountViewModel;
        super();
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot gdAdScreen) {
        viewModel.slot = gdAdScreen;
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.STEP_COUNT_SCREEN);
    }

    @Override
    public final void onUpdated(String s, boolean b) {
        super.onUpdated(s, b);
        viewModel.reload();
    }

    @Override
    public final void onEvent(final Event event) {
        final int n = StepCountFragment.DEFAULT_MODE;
        final HealthRecordModel healthRecordModel = (HealthRecordModel) this.viewModel.target;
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
