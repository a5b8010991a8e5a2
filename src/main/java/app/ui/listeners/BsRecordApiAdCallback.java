/*
 * Handles ad events for the BSRecordScreen ad unit named by adUnitId. A load logs a status event
 * and keeps the ad on the screen. A failed load opens the result screen through the view model. A
 * dismissal logs, empties the ad container and removes adUnitId from the DataSyncManager
 * singleton.
 */
package app.ui.listeners;

import strings.StringDecoder;

public final class BsRecordApiAdCallback extends callbacks.AdListener {
    public final java.lang.String adUnitId;
    public final com.health.app.obvalin.view.page.BSRecordScreen screen;

    public BsRecordApiAdCallback(final com.health.app.obvalin.view.page.BSRecordScreen screen, final java.lang.String adUnitId) {
        this.screen = screen;
        this.adUnitId = adUnitId;
    }

    @Override
    public final void onAdDismissed(final model2.Event event) {
        analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, analytics.EventLabel.BS_RECORD);
        final app.ui.binding.MarqueeColorBarBinding binding = this
                .screen.binding;
        if (binding != null) {
            final android.view.ViewGroup adContainer = binding.container;
            if (adContainer != null) {
                // The container is emptied before the unit is removed so the dismissed ad's views
                // leave the screen. A missing binding or container is skipped silently, and the
                // removal still runs.
                adContainer.removeAllViews();
            }
        }
        app.obvalin.chart.DataSyncManager.Holder.getInstance().remove(this.adUnitId);
    }

    @Override
    public final void onAdFailedToLoad(final model2.Event event) {
        final com.health.app.obvalin.view.page.BSRecordScreen screen = this.screen;
        final app.health.viewmodel.BsRecordModel viewModel = screen
                .viewModel;
        if (viewModel != null) {
            viewModel.openResultScreen();
        }
    }

    @Override
    public final void onAdLoaded(final app.ads.AdFragmentSlot ad) {
        analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, analytics.EventLabel.BS_RECORD);
        this.screen.loadedAd = ad;
    }
}
