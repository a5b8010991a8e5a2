/*
 * One click listener shared by two BMI fragment controls, told apart by the action index given at
 * construction. Action 0 opens the record screen with no argument. Any other action logs two click
 * events, stamps the view model's lastRefreshMillis, shows the BMI result dialog, and starts a
 * DataSyncManager sync that reports back to a BarChartPresenter for the fragment. When the
 * fragment has no activity, only the first log is written.
 */
package app.chart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import types.ActionKind;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import app.obvalin.chart.DataSyncManager;
import strings.StringDecoder;
import app.health.viewmodel.BPNoteModel;
import app.health.viewmodel.HomeViewModel;
import kotlin.reflect.KProperty;

public final class BmiActionClickListener implements View.OnClickListener {
    public final int action;
    public final BMIFragment target;

    public BmiActionClickListener(BMIFragment bMIFragment, int i) {
        this.action = i;
        this.target = bMIFragment;
    }

    @Override
    public final void onClick(View view) {
        KProperty<Object>[] propertyRefArr;
        switch (this.action) {
            case 0:
                BMIFragment bMIFragment = this.target;
                propertyRefArr = BMIFragment.delegates;
                bMIFragment.openRecordScreen(null);
                return;
            default:
                BMIFragment bMIFragment2 = this.target;
                propertyRefArr = BMIFragment.delegates;
                bMIFragment2.getClass();
                String decode = StringDecoder.decode("");
                EventCategory eventCategory = EventCategory.BUTTON;
                EventAction eventAction = EventAction.CLICK;
                EventLabel eventResult = EventLabel.START;
                EventLogger.logResult(decode, eventCategory, eventAction, eventResult);
                FragmentActivity activity = bMIFragment2.getActivity();
                // getActivity() is null once the fragment is detached. The sync needs the
                // activity, so the rest is skipped then.
                if (activity != null) {
                    EventLogger.logLabel(StringDecoder.decode(""), eventCategory, eventAction, EventLabel.DETAIL);
                    HomeViewModel homeViewModel = bMIFragment2.viewModel;
                    if (homeViewModel != null) {
                        // The request time is recorded before the dialog and the sync start.
                        homeViewModel.lastRefreshMillis = System.currentTimeMillis();
                    }
                    bMIFragment2.showResultDialog(ActionKind.BMI, 1, 0);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""), new BarChartPresenter(bMIFragment2));
                    return;
                }
                return;
        }
    }
}
