package app.chart;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.health.viewmodel.BaseViewModel;
import app.health.viewmodel.StatsViewModel;
import types.ActionKind;
import strings.StringDecoder;
import app.obvalin.chart.DataSyncManager;

public final class ActionClickListener4 implements View.OnClickListener {
    public final int caseId;
    public final StatsFragment fragment;

    @Override
    public final void onClick(final View view) {
        switch (this.caseId) {
            case 0: {
                final StatsFragment owner = this.fragment;
                final int zeroIndex = StatsFragment.ZERO_INDEX;
                EventLogger.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.SELECT);
                final FragmentActivity activity = owner.getActivity();
                if (activity != null) {
                    EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.CHART);
                    final BaseViewModel viewModel = (StatsViewModel) owner.viewModel;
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
                final int zeroIndex = StatsFragment.ZERO_INDEX;
                final BaseViewModel viewModel = (StatsViewModel) owner.viewModel;
                if (viewModel != null && viewModel.isModeAvailable(4)) {
                    final StatsViewModel statsViewModel = (StatsViewModel) owner.viewModel;
                    if (statsViewModel != null) {
                        statsViewModel.mode = 4;
                    }
                    owner.switchMode(4);
                } else {
                    owner.onModeUnavailable();
                }
                return;
            }
        }
    }

    public ActionClickListener4(final StatsFragment fragment, final int caseId) {
        this.caseId = caseId;
        this.fragment = fragment;
    }
}
