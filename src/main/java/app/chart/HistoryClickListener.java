/*
 * Serves several views of a BloodPressureFragment with one click listener, choosing what to do by
 * a caseId fixed at construction. Case 0 opens the history screen through the view model, case 1
 * opens the record screen, case 2 finishes the host activity, and any other value logs analytics
 * and starts a data sync. The sync path runs only while the fragment is attached to an activity,
 * and it passes a LiveSingle built on the fragment to DataSyncManager.
 */
package app.chart;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.health.app.obvalin.view.page.BPHistoryScreen;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.base.BaseFragment;
import app.base.Navigator;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.MoodStatsViewModel;
import types.ActionKind;
import strings.StringDecoder;
import app.obvalin.chart.DataSyncManager;

public final class HistoryClickListener implements View.OnClickListener {
    public final int caseId;
    public final BloodPressureFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                // The view model is cast to MoodStatsViewModel; when it is null, the click is
                // ignored.
                MoodStatsViewModel moodStatsViewModel = (MoodStatsViewModel) this.fragment.viewModel;
                if (moodStatsViewModel != null) {
                    Navigator.navigate(moodStatsViewModel, null, BPHistoryScreen.class, 5);
                }
                return;
            }
            case 1: {
                this.fragment.openRecordScreen();
                return;
            }
            case 2: {
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                BloodPressureFragment owner = this.fragment;
                EventLogger.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.HISTORY);
                // getActivity is null once the fragment is detached. In that case the detail
                // event, timestamp, dialog and sync are skipped, but the first event has already
                // been logged.
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LIST);
                    HomeViewModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        // Stores the wall-clock time in milliseconds at which this refresh began.
                        viewModel.lastRefreshMillis = System.currentTimeMillis();
                    }
                    owner.showResultDialog(ActionKind.BLOOD_PRESSURE, 1, 1);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""),
                            new LiveSingle(owner));
                }
                return;
            }
        }
    }

    public HistoryClickListener(BloodPressureFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
