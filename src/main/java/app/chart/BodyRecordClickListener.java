/*
 * Routes clicks from BodyRecordFragment views by an action code fixed at construction. Code 0
 * opens a list-selection dialog over the view model's records. Code 1 opens the record screen. Any
 * other code logs analytics events, stamps the refresh time, shows a result dialog and starts a
 * data sync. The listener keeps only the fragment and the code, so all state it reads or writes
 * lives on the fragment and its view model.
 */
package app.chart;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import app.dialog.ListSelectDialog;
import app.health.viewmodel.BodyScaleModel;
import app.health.viewmodel.HomeViewModel;
import app.obvalin.chart.DataSyncManager;
import strings.StringDecoder;
import types.ActionKind;

import java.util.ArrayList;
import java.util.Collection;

public final class BodyRecordClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value, negative
     * ones included, falls to the default branch.
     */
    public final int action;
    public final BodyRecordFragment owner;

    public BodyRecordClickListener(BodyRecordFragment bodyRecordFragment, int i) {
        this.action = i;
        this.owner = bodyRecordFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        BodyRecordFragment bodyRecordFragment = this.owner;
        switch (i) {
            case 0:
                try {
                    BodyScaleModel bodyScaleModel = bodyRecordFragment.viewModel;
                    Collection records = bodyScaleModel != null ? bodyScaleModel.records : null;
                    // An empty collection is treated like a missing one, so the dialog never opens
                    // with nothing to pick.
                    if (records != null && records.isEmpty()) {
                        records = null;
                    }
                    if (records != null) {
                        // The cast requires the records to be an ArrayList so they can go into the
                        // Bundle as Serializable; another Collection type throws
                        // ClassCastException, which the catch below prints before it drops the
                        // click.
                        ArrayList arrayList = (ArrayList) records;
                        ListSelectionListener listSelectionListener = new ListSelectionListener(bodyRecordFragment);
                        ListSelectDialog listSelectDialog = new ListSelectDialog();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(StringDecoder.decode(""), arrayList);
                        listSelectDialog.setArguments(bundle);
                        // The listener is set on the dialog before show, so the chosen item
                        // reaches the fragment through ListSelectionListener.
                        listSelectDialog.listener = listSelectionListener;
                        listSelectDialog.show(bodyRecordFragment.getChildFragmentManager(), (String) null);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                BodyRecordFragment.openRecordScreen(bodyRecordFragment);
                return;
            default:
                EventCategory eventCategory = EventCategory.HEALTH;
                // This event is logged before the activity check, so it is recorded even when the
                // fragment is detached; everything after it needs a non-null activity.
                EventLogger.logResult(StringDecoder.decode(""), eventCategory, EventAction.VIEW, EventLabel.SHARE);
                FragmentActivity activity = bodyRecordFragment.getActivity();
                if (activity != null) {
                    EventLogger.logEventFrom(StringDecoder.decode(""), eventCategory, EventAction.VIEW, EventLabel.SETTINGS);
                    HomeViewModel homeViewModel = bodyRecordFragment.viewModel;
                    if (homeViewModel != null) {
                        homeViewModel.lastRefreshMillis = System.currentTimeMillis();
                    }
                    bodyRecordFragment.showResultDialog(ActionKind.BLOOD_SUGAR, 1, 0);
                    // The sync uses the shared DataSyncManager instance and the host activity, and
                    // ChartStyleListener receives its outcome on behalf of the fragment.
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""), new ChartStyleListener(bodyRecordFragment));
                    return;
                }
                return;
        }
    }
}
