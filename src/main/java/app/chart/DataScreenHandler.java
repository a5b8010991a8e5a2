/*
 * Ad listener for ChartFragment4. When an ad loads, it stores the slot on the fragment and logs an
 * event. When an update arrives, the base class handles it first and then the fragment's loading
 * state is finished. On an event, it starts the BMI step animation on the fragment's model if one
 * exists, then logs the same event label.
 */
package app.chart;

import strings.StringDecoder;

import app.ads.AdFragmentSlot;
import model2.Event;
import app.health.viewmodel.BmiResultModel;

public final class DataScreenHandler extends callbacks.AdListener {
    public final ChartFragment4 viewModel;

    public DataScreenHandler(ChartFragment4 bodyEntryViewModel) {
        super();
        this.viewModel = bodyEntryViewModel;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot gdAdScreen) {
        // The loaded slot is kept in the fragment's callback field, so the fragment holds the
        // reference after this handler returns.
        viewModel.callback = gdAdScreen;
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.DATA_SOURCE_SCREEN);
    }

    @Override
    public final void onUpdated(String s, boolean b) {
        // The base handling runs before finishLoading, so the fragment finishes loading after the
        // parent listener has seen the update.
        super.onUpdated(s, b);
        viewModel.finishLoading();
    }

    @Override
    public final void onEvent(final Event event) {
        final BmiResultModel bmiResultModel = this.viewModel.viewModel;
        // The fragment's model may be null; in that case the animation is skipped but the event is
        // still logged.
        if (bmiResultModel != null) {
            bmiResultModel.animateStepGroupB(types.ActionKind.BMI);
        }
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.DATA_SOURCE_SCREEN);
    }
}
