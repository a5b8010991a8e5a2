/*
 * Click listener for two controls of the health record fragment, selected by the action index.
 * Action 0 logs a tap; when the fragment has an activity, it also logs a start event, stamps
 * lastRefreshMillis, shows the heart-rate result dialog, and starts a sync that reports to a
 * SummaryScreenHandler. Any other action opens page 4 as a dialog when the model allows it,
 * recording 4 as the selected index, and otherwise shows the edit dialog.
 */
package app.chart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLabel;
import analytics.EventLogger;
import app.health.viewmodel.HealthRecordModel;
import app.obvalin.chart.DataSyncManager;
import strings.StringDecoder;
import types.ActionKind;

public final class HealthRecordActionClickListener implements View.OnClickListener {
    public final int action;
    public final HealthRecordFragment host;

    public HealthRecordActionClickListener(HealthRecordFragment host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        int selectedAction = action;
        int available = 0;
        switch (selectedAction) {
            case 0:
                {
                    HealthRecordFragment fragment = host;
                    EventLogger.logScreen(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.TRACK, EventLabel.TAP);
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null) {
                        EventLogger.logEvent(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.TRACK,
                                EventLabel.START);
                        HealthRecordModel model = fragment.viewModel;
                        if (model != null) {
                            model.lastRefreshMillis = System.currentTimeMillis();
                        }
                        fragment.showResultDialog(ActionKind.HEART_RATE, 0, 0);
                        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity, StringDecoder.decode(""),
                                new SummaryScreenHandler(fragment));
                    }
                    return;
                }
            default:
                {
                    HealthRecordFragment fragment = host;
                    HealthRecordModel model = fragment.viewModel;
                    // The condition holds only with a model whose isPageAllowed(4) is true, so a
                    // null model falls through to the edit dialog. available stays 0 and serves
                    // only as the false value.
                    if ((model != null && model.isPageAllowed(4) ? 1 : available) != 0) {
                        HealthRecordModel summaryModel = fragment.viewModel;
                        if (summaryModel != null) {
                            // The index is stored before showDialog(4) runs.
                            summaryModel.selectedIndex = 4;
                        }
                        fragment.showDialog(4);
                    } else {
                        fragment.showEditDialog();
                    }
                    return;
                }
        }
    }
}
