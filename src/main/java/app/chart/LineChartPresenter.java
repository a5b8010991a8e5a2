package app.chart;

import actions.ActionKind;
import adevents.AdListener;
import analytics.Analytics;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventPage;
import app.ads.AdFragmentSlot;
import app.health.viewmodel.StatsModel;
import strings.StringDecoder;
import model2.Event;

public final class LineChartPresenter extends AdListener {
    public final StatsFragment owner;

    public LineChartPresenter(StatsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onAttach(AdFragmentSlot slot) {
        owner.adSlot = slot;
        Analytics.logPage(StringDecoder.decode(""),
                EventCategory.PAGE,
                EventAction.VIEW,
                EventPage.LINE);
    }

    @Override
    public final void onAdLoaded(String state, boolean z) {
        super.onAdLoaded(state, z);
        owner.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        StatsModel model = owner.viewModel;
        if (model != null) {
            model.animateStepGroupB(ActionKind.GROUP_A);
        }
        Analytics.logPage(StringDecoder.decode(""),
                EventCategory.PAGE,
                EventAction.VIEW,
                EventPage.LINE);
    }
}
