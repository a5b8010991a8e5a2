/*
 * Listener for the native ad on MeasureHistoryScreen. onEvent and onAttached both log a status
 * event under MEASURE_HISTORY. onAttached then places the ad into the header container through the
 * DataSyncManager singleton if the screen is not paused, or stores it on the screen if it is.
 * onUpdated hides that container when the update reports false.
 */
package app.ui.listeners;

import android.view.View;
import strings.StringDecoder;

public final class MeasureHistoryAdListener extends callbacks.ValidatedListener {
    public final com.health.app.obvalin.view.page.MeasureHistoryScreen screen;

    public MeasureHistoryAdListener(final com.health.app.obvalin.view.page.MeasureHistoryScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onEvent(final model2.Event event) {
        analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, analytics.EventLabel.MEASURE_HISTORY);
    }

    @Override
    public final void onAttached(final app.ads.ValidatedSession baseDialogFragment) {
        analytics.EventLogger.log(strings.StringDecoder.decode(""), analytics.EventCategory.AD, analytics.EventAction.STATUS, analytics.EventLabel.MEASURE_HISTORY);
        final com.health.app.obvalin.view.page.MeasureHistoryScreen screen = this.screen;
        // Attaching needs the binding, includedHeader and containerLayout to all be non-null, and
        // it is skipped silently if any of them is missing. In that case the session is neither
        // attached nor stored in loadedNativeAd.
        if (!screen.paused) {
            final app.ui.binding.RecyclerBinding binding = screen.binding;
            if (binding != null) {
                final app.ui.binding.LinearContainerBinding adBanner = binding.includedHeader;
                if (adBanner != null) {
                    final android.widget.LinearLayout containerLayout = adBanner.containerLayout;
                    if (containerLayout != null) {
                        app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), baseDialogFragment, containerLayout, false);
                    }
                }
            }
        }
        else {
            // shown later, once the screen is active again
            screen.loadedNativeAd = baseDialogFragment;
        }
    }

    @Override
    public final void onUpdated(final java.lang.String s, final boolean b) {
        super.onUpdated(s, b);
        // A false flag hides the header container so no empty ad slot stays on screen. A true flag
        // leaves its visibility unchanged.
        if (!b) {
            final app.ui.binding.RecyclerBinding binding = this.screen.binding;
            if (binding != null) {
                final app.ui.binding.LinearContainerBinding adBanner = binding.includedHeader;
                if (adBanner != null) {
                    final android.view.View containerLayout = adBanner.containerLayout;
                    if (containerLayout != null) {
                        containerLayout.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
