package app.chart;

import app.ads.AdCallback;
import app.ads.AdFragmentSlot;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import app.base.BaseFragment;
import model2.Event;
import app.health.viewmodel.BaseViewModel;
import app.health.viewmodel.ResultViewModel;
import app.model.ActionKind;
import strings.StringDecoder;

public final class ResultCallback2 extends AdCallback {
    public final ChartFragment3 presenter;

    @Override
    public final void onAdShow(AdFragmentSlot slot) {
        presenter.adSlot = slot;
        EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.CHART);
    }

    @Override
    public final void onAdUnlocked(String id, boolean show) {
        super.onAdUnlocked(id, show);
        presenter.showEditDialog();
    }

    @Override
    public final void onSwitchClicked(Event event) {
        BaseFragment baseFragment = presenter;
        int zeroIndex = ChartFragment3.ZERO_INDEX;
        BaseViewModel viewModel = (ResultViewModel) baseFragment.viewModel;
        if (viewModel != null) {
            viewModel.refreshForType(ActionKind.HISTORY);
        }
        EventLogger.logDetail(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.CHART);
    }

    public ResultCallback2(ChartFragment3 presenter) {
        super();
        this.presenter = presenter;
    }
}
