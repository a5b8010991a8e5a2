/*
 * Routes clicks by actionId. Id 0 starts a BMI result flow with analytics, a loading dialog and a
 * data sync. Every other id opens either the page-4 prompt or the edit dialog, depending on
 * whether the view model allows page 4.
 */
package app.chart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import types.ActionKind;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLabel;
import analytics.EventLogger;
import app.obvalin.chart.DataSyncManager;
import strings.StringDecoder;
import app.health.viewmodel.BmiResultModel;

public final class ClickHandler implements View.OnClickListener {
    public final int actionId;
    public final ChartFragment4 owner;

    public ClickHandler(ChartFragment4 chartFragment4, int i) {
        this.actionId = i;
        this.owner = chartFragment4;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.actionId;
        ChartFragment4 chartFragment4 = this.owner;
        switch (i) {
            case 0:
                EventLogger.logEvent(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.LABEL_3);
                FragmentActivity activity2 = chartFragment4.getActivity();
                // Without an attached activity the click is only logged, since the sync needs the
                // activity.
                if (activity2 != null) {
                    EventLogger.logExtraEvent(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.EXTRA);
                    BmiResultModel bmiResultModel3 = chartFragment4.viewModel;
                    if (bmiResultModel3 != null) {
                        // Stamped before the result dialog opens and the sync starts, so elapsed
                        // time measured from lastRefreshMillis counts from this click.
                        bmiResultModel3.lastRefreshMillis = System.currentTimeMillis();
                    }
                    chartFragment4.showResultDialog(ActionKind.BMI, 0, 0);
                    DataSyncManager.sync(DataSyncManager.Holder.getInstance(), activity2, StringDecoder.decode(""), new SettingsPresenterView(chartFragment4));
                }
                return;
            default:
                BmiResultModel bmiResultModel = chartFragment4.viewModel;
                // selectedIndex is set only when page 4 is allowed. A null view model falls
                // through to the edit dialog.
                if (bmiResultModel != null && bmiResultModel.isPageAllowed(4)) {
                    BmiResultModel bmiResultModel2 = chartFragment4.viewModel;
                    if (bmiResultModel2 != null) {
                        bmiResultModel2.selectedIndex = 4;
                    }
                    chartFragment4.showDialog(4);
                    return;
                }
                chartFragment4.showEditDialog();
                return;
        }
    }
}
