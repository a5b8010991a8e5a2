/*
 * Handles clicks on a BMIFragment, choosing by caseId: case 0 opens the record screen with a null
 * argument, case 1 finishes the host activity, and any other value logs analytics and starts a
 * data sync. The sync path first stamps the view model's lastRefreshMillis and shows the BMI
 * result dialog. It then passes a BarChartPresenter built on the fragment to DataSyncManager, and
 * it runs only while the fragment has an activity.
 */
package app.chart;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.health.viewmodel.HomeViewModel;
import types.ActionKind;
import strings.StringDecoder;
import app.obvalin.chart.DataSyncManager;

public final class NavClickListener implements View.OnClickListener {
    public final int caseId;
    public final BMIFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0: {
                this.fragment.openRecordScreen(null);
                return;
            }
            case 1: {
                // getActivity is null after the fragment is detached, and in that case the click
                // does nothing.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
            default: {
                BMIFragment owner = this.fragment;
                EventLogger.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.SHOW);
                // When the fragment is detached, only the first event above is logged.
                FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LIST);
                    HomeViewModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        viewModel.lastRefreshMillis = System.currentTimeMillis();
                    }
                    owner.showResultDialog(ActionKind.BMI, 1, 1);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""),
                            new BarChartPresenter(owner));
                }
                return;
            }
        }
    }

    public NavClickListener(BMIFragment fragment, int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
