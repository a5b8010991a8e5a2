/*
 * Handles clicks on ChartFragment3 views, with the behaviour chosen by the action number given at
 * construction. Action 0 logs a detail event. When the fragment is attached to an activity, it
 * also logs a blood-pressure page view, records the refresh time, shows the result dialog and
 * starts a sync that reports to a BloodPressureResultAdListener. Any other action opens page 4
 * when the view model allows it and otherwise shows the selection dialog.
 */
package app.chart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import types.ActionKind;
import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLabel;
import app.obvalin.chart.DataSyncManager;
import app.health.viewmodel.HeartNoteModel;
import app.health.viewmodel.HomeViewModel;
import strings.StringDecoder;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final ChartFragment3 host;

    public ToolbarClickListener(ChartFragment3 host, int i) {
        this.host = host;
        this.action=i;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is matched. Any other value, such as 1 or -1, goes to the default branch.
        int action=this.action;
        switch (action){
            case 0:
                ChartFragment3 frag = this.host;

                EventLogger.logEventWithLevel(
                        StringDecoder.decode(""),
                        EventCategory.PAGE,
                        EventAction.VIEW,
                        EventLabel.DETAIL);

                final FragmentActivity activity = frag.getActivity();
                // getActivity returns null when the fragment is detached, and then everything
                // after the detail log is skipped.
                if (activity != null) {
                    EventLogger.logPage(
                            StringDecoder.decode(""),
                            EventCategory.PAGE,
                            EventAction.VIEW,
                            EventLabel.BP);

                    final HomeViewModel model = frag.viewModel;
                    if (model != null) {
                        model.lastRefreshMillis = System.currentTimeMillis();
                    }

                    frag.showResultDialog(ActionKind.BLOOD_PRESSURE, 0, 0);

                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(),
                            activity,
                            StringDecoder.decode(""),
                            new BloodPressureResultAdListener(frag));
                }
                break;
            default:
                final HomeViewModel m = this.host.viewModel;
                // A missing view model counts as not allowed, so the selection dialog is shown.
                if ((m != null) && m.isPageAllowed(4)) {
                    HeartNoteModel vm = this.host.viewModel;
                    if (vm != null) {
                        // Set before showDialog(4), so the view model already holds the position
                        // when the dialog opens.
                        vm.selectedPosition = 4;
                    }
                    this.host.showDialog(4);
                } else {
                    this.host.showSelectDialog();
                }

        }

    }


}
