/*
 * Handles ad callbacks for a BodyRecordFragment. A loaded slot is stored on the fragment and a
 * radar page view is logged. An update ends the fragment's loading after the superclass runs. An
 * event runs the view model's step-animation group B with the blood-sugar kind and then logs the
 * radar page view.
 */
package app.chart;

import types.ActionKind;
import callbacks.AdListener;
import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import app.ads.AdFragmentSlot;
import app.health.viewmodel.BodyScaleModel;
import strings.StringDecoder;

public final class RadarChartPresenter extends AdListener {
    public final BodyRecordFragment owner;

    public RadarChartPresenter(BodyRecordFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot slot) {
        owner.callback = slot;
        EventLogger.logPage(StringDecoder.decode(""),
                EventCategory.PAGE,
                EventAction.VIEW,
                EventLabel.RADAR);
    }

    @Override
    public final void onUpdated(String state, boolean z) {
        super.onUpdated(state, z);
        owner.finishLoading();
    }

    @Override
    public final void onEvent(model2.Event event) {
        BodyScaleModel model = owner.viewModel;
        if (model != null) {
            // Skipped without a view model; the page view is still logged.
            model.animateStepGroupB(ActionKind.BLOOD_SUGAR);
        }
        EventLogger.logPage(StringDecoder.decode(""),
                EventCategory.PAGE,
                EventAction.VIEW,
                EventLabel.RADAR);
    }

}
