package app.chart;

import app.action.ActionKind;
import app.ads.AdFragmentSlot;
import app.ads.listener.AdListener;
import app.analytics.EventAction;
import app.analytics.EventCategory;
import app.analytics.EventLogger;
import app.analytics.EventStatus;
import app.health.viewmodel.BsResultModel;
import app.health.viewmodel.HomeViewModel;
import strings.StringDecoder;
import model2.Event;

public final class ConsentCallback extends AdListener {

    public final StatsFragment presenter;

    @Override
    public final void onSessionReady(AdFragmentSlot slot) {
        this.presenter.adSlot = slot;
        EventLogger.logResult(
                StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.VIEW,
                EventStatus.AD_EVENT);
    }

    @Override
    public final void onKeyChanged(String key, boolean success) {
        super.onKeyChanged(key, success);
        this.presenter.reload();
    }

    @Override
    public final void onFailure(Event event) {
        HomeViewModel viewModel = (BsResultModel) this.presenter.viewModel;
        if (viewModel != null) {
            viewModel.animateStepGroupA(ActionKind.CLEAR);
        }

        EventLogger.logResult(
                StringDecoder.decode(""),
                EventCategory.GENERAL,
                EventAction.VIEW,
                EventStatus.AD_EVENT);
    }

    public ConsentCallback(StatsFragment fragment) {
        super();
        this.presenter = fragment;
    }
}
