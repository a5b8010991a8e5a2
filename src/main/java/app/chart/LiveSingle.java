package app.chart;

import app.ads.AdFragmentSlot;
import app.ads.listener.AdListener;
import app.analytics.AdPlacement;
import app.analytics.EventCategory;
import app.analytics.EventChannel;
import app.analytics.EventTracker;
import app.feature.Feature;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.MoodStatsViewModel;
import strings.StringDecoder;
import model2.Event;

public final class LiveSingle extends AdListener {
    public final FragmentHost presenter;

    public LiveSingle(FragmentHost fragmentHost) {
        this.presenter = fragmentHost;
    }

    @Override
    public final void onAttached(AdFragmentSlot event) {
        FragmentHost host = this.presenter;
        host.slot = event;
        EventTracker tracker = EventTracker.INSTANCE;
        String label = StringDecoder.decode("");
        EventCategory category = EventCategory.GENERAL;
        tracker.getClass();
        EventTracker.track(label, category, EventChannel.DEFAULT, AdPlacement.MOOD_STATS);
    }

    @Override
    public final void onUpdated(String targetPackage, boolean loaded) {
        super.onUpdated(targetPackage, loaded);
        this.presenter.handleAdResult();
    }

    @Override
    public final void onEvent(Event step) {
        FragmentHost host = this.presenter;
        HomeViewModel homeViewModel = (MoodStatsViewModel) host.viewModel;
        if (homeViewModel != null) {
            homeViewModel.animateStepGroupB(Feature.MOOD_STATS);
        }
        EventTracker tracker = EventTracker.INSTANCE;
        String label = StringDecoder.decode("");
        EventCategory category = EventCategory.GENERAL;
        tracker.getClass();
        EventTracker.track(label, category, EventChannel.DEFAULT, AdPlacement.MOOD_STATS);
    }
}
