/*
 * Handles ad callbacks for a StatsFragment. A loaded slot is kept on the fragment and a line page
 * view is logged. An update ends the fragment's loading after the superclass handling. An event
 * runs the view model's second step-animation group for blood sugar and then logs the same page
 * view.
 */
package app.chart;

import types.ActionKind;
import callbacks.AdListener;
import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import app.ads.AdFragmentSlot;
import app.health.viewmodel.BSResultModel;
import strings.StringDecoder;
import model2.Event;

public final class LineChartPresenter extends AdListener {
    public final StatsFragment owner;

    public LineChartPresenter(StatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot slot) {
        owner.callback = slot;
        EventLogger.logPage(StringDecoder.decode(""),
                EventCategory.PAGE,
                EventAction.VIEW,
                EventLabel.LINE);
    }

    @Override
    public final void onUpdated(String state, boolean z) {
        super.onUpdated(state, z);
        owner.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        BSResultModel model = owner.viewModel;
        if (model != null) {
            // Uses animateStepGroupB rather than group A, and is skipped when no view model is
            // set.
            model.animateStepGroupB(ActionKind.BLOOD_SUGAR);
        }
        EventLogger.logPage(StringDecoder.decode(""),
                EventCategory.PAGE,
                EventAction.VIEW,
                EventLabel.LINE);
    }
}
