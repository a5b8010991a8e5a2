/*
 * Listens to an ad slot for the result fragment. A loaded ad is stored in the fragment's callback
 * field and logged. Every update is first handled by the base class and then calls the fragment's
 * finishLoading. An ad event reloads the view model's blood-pressure data and logs again.
 */
package app.chart;

import callbacks.AdListener;
import app.ads.AdFragmentSlot;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import app.base.BaseFragment;
import model2.Event;
import app.health.viewmodel.HeartNoteModel;
import types.ActionKind;
import strings.StringDecoder;

public final class BloodPressureResultAdListener extends AdListener {
    public final ChartFragment3 presenter;

    @Override
    public final void onAdLoaded(AdFragmentSlot slot) {
        presenter.callback = slot;
        EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.CHART);
    }

    @Override
    public final void onUpdated(String id, boolean show) {
        super.onUpdated(id, show);
        // This runs whether or not the ad is shown, so the page stops waiting on both outcomes.
        presenter.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        BaseFragment baseFragment = presenter;
        // The view model is cast to HeartNoteModel. A null model skips the refresh, but the event
        // is still logged.
        HeartNoteModel viewModel = (HeartNoteModel) baseFragment.viewModel;
        if (viewModel != null) {
            viewModel.refreshForType(ActionKind.BLOOD_PRESSURE, false);
        }
        EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.CHART);
    }

    public BloodPressureResultAdListener(ChartFragment3 presenter) {
        super();
        this.presenter = presenter;
    }
}
