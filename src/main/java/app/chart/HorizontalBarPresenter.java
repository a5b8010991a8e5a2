/*
 * Reacts to ad callbacks for a HeartTrackerFrag. A loaded slot is stored on the fragment and a bar
 * page view is logged. An update first runs the superclass handling and then ends the fragment's
 * loading state. An event starts the view model's step animation for heart rate and then logs the
 * same bar page view.
 */
package app.chart;

import types.ActionKind;
import callbacks.AdListener;
import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import app.ads.AdFragmentSlot;
import app.health.viewmodel.HeartTrackerModel;
import strings.StringDecoder;

public final class HorizontalBarPresenter extends AdListener {
        public final HeartTrackerFrag owner;

        public HorizontalBarPresenter(HeartTrackerFrag owner) {
            this.owner = owner;
        }

        @Override
        public final void onAdLoaded(AdFragmentSlot slot) {
            // Overwrites whatever slot the fragment held before.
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
            HeartTrackerModel model = owner.viewModel;
            if (model != null) {
                // Runs only when a view model exists; the logging below runs regardless.
                model.animateStepGroupA(ActionKind.HEART_RATE);
            }
            EventLogger.logPage(StringDecoder.decode(""),
                    EventCategory.PAGE,
                    EventAction.VIEW,
                    EventLabel.BAR);
        }

    }
