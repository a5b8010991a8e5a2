/*
 * Handles ad lifecycle callbacks for a ChartFragment3. A loaded slot is stored on the fragment,
 * and an update ends the fragment's loading state after the base handling. An event starts the
 * blood pressure step animation on the fragment's view model, and both loads and events are logged
 * as ad session info.
 */
package app.chart;

import types.ActionKind;
import app.ads.AdFragmentSlot;
import callbacks.AdListener;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import app.health.viewmodel.HeartNoteModel;
import strings.StringDecoder;
import model2.Event;

public final class SessionCallback extends AdListener {
    public final ChartFragment3 owner;

    public SessionCallback(ChartFragment3 chartFragment3) {
        this.owner = chartFragment3;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot adFragmentSlot) {
        this.owner.callback = adFragmentSlot;
        EventLogger.log(StringDecoder.decode(""), EventCategory.AD, EventAction.SESSION, EventLabel.INFO);
    }

    @Override
    public final void onUpdated(String str, boolean z) {
        super.onUpdated(str, z);
        this.owner.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        HeartNoteModel heartNoteModel = this.owner.viewModel;
        // Without a view model the animation is skipped, but the event is still logged below.
        if (heartNoteModel != null) {
            heartNoteModel.animateStepGroupA(ActionKind.BLOOD_PRESSURE);
        }
        EventLogger.log(StringDecoder.decode(""), EventCategory.AD, EventAction.SESSION, EventLabel.INFO);
    }
}
