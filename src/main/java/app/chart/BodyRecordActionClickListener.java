/*
 * One click listener for three controls of the body record fragment, chosen by the action index
 * passed in. Action 0 opens the record screen, and action 1 finishes the host activity. Any other
 * value logs a history view. Then, only while the fragment is attached to an activity, it logs an
 * open event, stamps the view model's lastRefreshMillis, shows the blood-sugar result dialog, and
 * starts a DataSyncManager sync that reports to a RadarChartPresenter for the fragment.
 */
package app.chart;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import types.ActionKind;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.health.viewmodel.BodyScaleModel;
import app.health.viewmodel.HomeViewModel;
import app.obvalin.chart.DataSyncManager;
import strings.StringDecoder;

public final class BodyRecordActionClickListener implements View.OnClickListener {

    public final int action;
    public final BodyRecordFragment fragment;

    public BodyRecordActionClickListener(BodyRecordFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                BodyRecordFragment.openRecordScreen(fragment);
                return;
            case 1:
                {
                    Fragment host = fragment;
                    Activity activity = host.getActivity();
                    // A detached fragment has no activity, and the click then does nothing.
                    if (activity != null) {
                        activity.finish();
                    }
                    return;
                }
            default:
                {
                    BodyRecordFragment recordFragment = this.fragment;
                    String screenKey = StringDecoder.decode("");
                    EventCategory category = EventCategory.GENERAL;
                    EventAction eventAction = EventAction.VIEW;
                    EventLogger.log(screenKey, category, eventAction, EventLabel.HISTORY);
                    // The history log is written even when the fragment is detached. The steps
                    // after it need the activity for the sync.
                    FragmentActivity activity = recordFragment.getActivity();
                    if (activity != null) {
                        EventLogger.logResult(StringDecoder.decode(""), category, eventAction, EventLabel.OPEN);
                        HomeViewModel viewModel = recordFragment.viewModel;
                        if (viewModel != null) {
                            // The time is stamped before the sync starts, so it marks when this
                            // request began.
                            viewModel.lastRefreshMillis = System.currentTimeMillis();
                        }

                        recordFragment.showResultDialog(ActionKind.BLOOD_SUGAR, 1, 1);
                        DataSyncManager.sync(
                                DataSyncManager.Holder.getInstance(),
                                activity,
                                StringDecoder.decode(""),
                                new RadarChartPresenter(recordFragment));
                    }
                    return;
                }
        }
    }
}
