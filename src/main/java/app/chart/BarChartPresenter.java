/*
 * Reacts to ad callbacks for a BMIFragment. A loaded slot is stored on the fragment and a bar page
 * view is logged. An update runs the superclass handling and then ends the fragment's loading
 * state. An event starts the view model's BMI step animation and then logs the same page view.
 */
package app.chart;

import types.ActionKind;
import callbacks.AdListener;
import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import app.ads.AdFragmentSlot;
import app.health.viewmodel.BPNoteModel;
import strings.StringDecoder;

public final class BarChartPresenter extends AdListener {
        public final BMIFragment owner;

        public BarChartPresenter(BMIFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onAdLoaded(AdFragmentSlot slot) {
            // Replaces any slot the fragment held before.
            owner.callback = slot;
            EventLogger.logPage(StringDecoder.decode(""),
                    EventCategory.PAGE,
                    EventAction.VIEW,
                    EventLabel.BAR);
        }

        @Override
        public final void onUpdated(String state, boolean z) {
            super.onUpdated(state, z);
            owner.finishLoading();
        }

        @Override
        public final void onEvent(model2.Event event) {
            BPNoteModel model = owner.viewModel;
            if (model != null) {
                // Skipped while the fragment has no view model; the page view below is logged
                // either way.
                model.animateStepGroupA(ActionKind.BMI);
            }
            EventLogger.logPage(StringDecoder.decode(""),
                    EventCategory.PAGE,
                    EventAction.VIEW,
                    EventLabel.BAR);
        }

    }
