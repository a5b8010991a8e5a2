/*
 * Serves as one click listener for three behaviours of the heart tracker fragment, chosen by the
 * action code given at construction. Code 0 logs whether a last measured value exists and opens
 * the measure details screen. Code 1 finishes the host activity. Any other code logs heart-start
 * and heart-detail clicks, stamps the click time, shows a result dialog and starts a data sync
 * through a SyncWebViewClient bound to the fragment.
 */
package app.chart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;

import types.ActionKind;
import com.health.app.obvalin.view.page.MeasureDetailsScreen;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import app.obvalin.chart.DataSyncManager;
import strings.StringDecoder;
import app.health.viewmodel.HeartTrackerModel;
import app.health.viewmodel.HomeViewModel;

public final class MeasureDetailsClickListener implements View.OnClickListener {
    public final int action;
    public final HeartTrackerFrag fragment;

    public MeasureDetailsClickListener(HeartTrackerFrag heartTrackerFragment, int i) {
        this.action = i;
        this.fragment = heartTrackerFragment;
    }

    @Override
    public final void onClick(View view) {
        // i starts at 0, so a missing view model, LiveData or value all count as no measurement.
        int i = 0;
        switch (this.action) {
            case 0:
                HeartTrackerFrag heartTrackerFragment = this.fragment;
                HeartTrackerModel heartTrackerModel = heartTrackerFragment.viewModel;
                LiveData liveData = heartTrackerModel != null ? heartTrackerModel.lastValue : null;
                Integer num = (Integer) (liveData != null ? liveData.getValue() : null);
                if (num != null) {
                    i = num.intValue();
                }
                String decode = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.BUTTON;
                EventAction eventAction = EventAction.CLICK;
                // A last value of 72 logs OPEN, while null, 0 or a negative value logs EMPTY.
                if (i > 0) {
                    EventLogger.logResult(decode, eventCategory, eventAction, EventLabel.OPEN);
                } else {
                    EventLogger.logResult(decode, eventCategory, eventAction, EventLabel.EMPTY);
                }
                // requireActivity and requireContext throw IllegalStateException when the fragment
                // is detached. That exception, like a failed activity start, is printed and
                // swallowed.
                try {
                    heartTrackerFragment.requireActivity().startActivity(new Intent(heartTrackerFragment.requireContext(), MeasureDetailsScreen.class));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                Activity activity = this.fragment.getActivity();
                // A detached fragment has no activity, so this click then does nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
            default:
                HeartTrackerFrag heartTrackerFragment3 = this.fragment;
                heartTrackerFragment3.getClass();
                String decode2 = StringDecoder.decode("");
                EventCategory eventCategory2 = EventCategory.BUTTON;
                EventAction eventAction2 = EventAction.CLICK;
                EventLabel eventResult3 = EventLabel.HEART_START;
                EventLogger.logResult(decode2, eventCategory2, eventAction2, eventResult3);
                FragmentActivity activity2 = heartTrackerFragment3.getActivity();
                // HEART_START is logged even when detached, but everything below requires an
                // attached activity.
                if (activity2 != null) {
                    EventLogger.logLabel(StringDecoder.decode(""), eventCategory2, eventAction2, EventLabel.HEART_DETAIL);
                    HomeViewModel homeViewModel = heartTrackerFragment3.viewModel;
                    if (homeViewModel != null) {
                        // The time is stamped from the wall clock at the click, before the dialog
                        // and sync begin.
                        homeViewModel.lastRefreshMillis = System.currentTimeMillis();
                    }
                    heartTrackerFragment3.showResultDialog(ActionKind.HEART_RATE, 1, 1);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity2, StringDecoder.decode(""), new SyncWebViewClient(heartTrackerFragment3));
                    return;
                }
                return;
        }
    }
}
