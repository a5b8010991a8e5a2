/*
 * Listener for the sync started by the loadApiAd coroutine. On load it logs and stores the slot as
 * the screen's active request; on an event it opens the result screen. On dismissal it sets the
 * loading flag, logs, and removes the id from DataSyncManager.
 */
package com.health.app.obvalin.view.page;

import app.ads.AdFragmentSlot;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;

import androidx.lifecycle.MutableLiveData;

import callbacks.AdListener;

import model2.Event;

import strings.StringDecoder;

import app.obvalin.chart.DataSyncManager;

import app.health.viewmodel.BPMeasureViewModel;

public final class MeasureDetailsScreen$LoadCallback extends AdListener {

    public final String measureId;
    public final MeasureDetailsScreen screen;

    public MeasureDetailsScreen$LoadCallback(MeasureDetailsScreen screen, String measureId) {
        this.screen = screen;
        this.measureId = measureId;
    }

    @Override
    public final void onAdLoaded(AdFragmentSlot session) {
        EventLogger.logWithOption(StringDecoder.decode(""), EventCategory.DEFAULT,
                EventAction.DEFAULT, EventLabel.NONE);
        // Overwrites whatever slot the screen held before, so the latest load wins.
        screen.activeRequest = session;
    }

    @Override
    public final void onEvent(Event event) {
        // Reads the screen's view model at call time; if it is null, nothing happens.
        BPMeasureViewModel vm = screen.viewModel;
        if (vm != null) {
            vm.openResultScreen();
        }
    }

    @Override
    public final void onAdDismissed(Event event) {
        BPMeasureViewModel vm = screen.viewModel;
        MutableLiveData<Boolean> loading = vm != null ? vm.isLoading : null;
        if (loading != null) loading.setValue(Boolean.TRUE);

        EventLogger.logWithOption(StringDecoder.decode(""), EventCategory.DEFAULT,
                EventAction.DEFAULT, EventLabel.NONE);

        // Removal uses the id this callback was built with, the same one passed to sync.
        DataSyncManager.Holder.getInstance().remove(measureId);
    }
}
