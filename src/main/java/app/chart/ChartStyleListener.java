/*
 * Wires slot callbacks to the body record fragment. A loaded slot is stored in the fragment's
 * callback field, and every update ends its loading state. An event starts the view model's blood
 * sugar step animation. Loads and events are also logged.
 */
package app.chart;

import app.ads.AdFragmentSlot;
import callbacks.AdListener;
import analytics.EventLabel;
import analytics.EventCategory;
import analytics.EventAction;
import analytics.EventLogger;
import types.ActionKind;
import app.health.viewmodel.BodyScaleModel;
import strings.StringDecoder;
import model2.Event;

public final class ChartStyleListener extends AdListener {
    public final BodyRecordFragment presenter;

    public ChartStyleListener(BodyRecordFragment bodyRecordFragment) {
        this.presenter = bodyRecordFragment;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot slot) {
        this.presenter.callback = slot;
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.BODY_RECORD);
    }

    @Override
    public final void onUpdated(String targetPackage, boolean loaded) {
        super.onUpdated(targetPackage, loaded);
        // finishLoading runs whether loaded is true or false, so a failed load also ends the
        // loading state.
        this.presenter.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        BodyScaleModel bodyScaleModel = this.presenter.viewModel;
        // The animation is skipped while the fragment has no view model.
        if (bodyScaleModel != null) {
            bodyScaleModel.animateStepGroupA(ActionKind.BLOOD_SUGAR);
        }
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.BODY_RECORD);
    }
}
