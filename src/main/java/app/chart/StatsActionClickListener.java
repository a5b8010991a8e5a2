/*
 * Click handler for StatsFragment with two branches chosen by caseId. Case 0 logs the tap, stamps
 * the model's lastRefreshMillis, shows the blood-sugar result dialog and starts a sync answered by
 * ConsentCallback, all only while an activity is present. Every other caseId opens dialog 4 when
 * the model allows that page, storing 4 in selectedIndex first; otherwise it falls back to
 * showSelectionDialog.
 */
package app.chart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.health.viewmodel.BSResultModel;
import types.ActionKind;
import strings.StringDecoder;
import app.obvalin.chart.DataSyncManager;

public final class StatsActionClickListener implements View.OnClickListener {
    public final int caseId;
    public final StatsFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.caseId) {
            case 0: {
                final StatsFragment owner = this.fragment;
                EventLogger.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.SELECT);
                final FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    // The first event is logged even when detached; this one and every step after
                    // it need an activity.
                    EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.CHART);
                    final BSResultModel viewModel = owner.viewModel;
                    if (viewModel != null) {
                        viewModel.lastRefreshMillis = System.currentTimeMillis();
                    }
                    owner.showResultDialog(ActionKind.BLOOD_SUGAR, 0, 0);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""),
                            new ConsentCallback(owner));
                }
                return;
            }
            default: {
                final StatsFragment owner = this.fragment;
                final BSResultModel viewModel = owner.viewModel;
                // With no model the check fails, so the selection dialog opens.
                if (viewModel != null && viewModel.isPageAllowed(4)) {
                    final BSResultModel statsViewModel = owner.viewModel;
                    if (statsViewModel != null) {
                        // Stored before the dialog is shown, so code that reads selectedIndex
                        // later can tell that dialog 4 was open.
                        statsViewModel.selectedIndex = 4;
                    }
                    owner.showDialog(4);
                } else {
                    owner.showSelectionDialog();
                }
                return;
            }
        }
    }

    public StatsActionClickListener(final StatsFragment fragment, final int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
