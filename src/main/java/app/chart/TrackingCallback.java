package app.chart;

import types.ActionKind;
import app.ads.AdFragmentSlot;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import callbacks.AdListener;
import model2.Event;
import app.health.viewmodel.HomeViewModel;
import strings.StringDecoder;

public final class TrackingCallback extends AdListener {
    public final BloodPressureFragment owner;

    @Override
    public final void onAdLoaded(AdFragmentSlot adFragmentSlot) {
        this.owner.callback = adFragmentSlot;
        String decode = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.UI;
        EventAction eventAction = EventAction.VIEW;
        EventLabel eventLevel = EventLabel.INFO;
        EventLogger.log(decode, eventCategory, eventAction, eventLevel);
    }

    @Override
    public final void onUpdated(String str, boolean z) {
        super.onUpdated(str, z);
        this.owner.finishLoading();
    }

    @Override
    public final void onEvent(Event event) {
        BloodPressureFragment fragmentHost = this.owner;
        HomeViewModel homeViewModel = (HomeViewModel) fragmentHost.viewModel;
        if (homeViewModel != null) {
            homeViewModel.animateStepGroupA(ActionKind.BLOOD_PRESSURE);
        }
        String decode = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.UI;
        EventAction eventAction = EventAction.VIEW;
        EventLabel eventLevel = EventLabel.INFO;
        EventLogger.log(decode, eventCategory, eventAction, eventLevel);
    }

    public TrackingCallback(BloodPressureFragment fragmentHost) {
        super();
        this.owner = fragmentHost;
    }
}
