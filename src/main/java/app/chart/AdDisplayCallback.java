/*
 * Routes a native ad session to the result page. While the page is paused, the session is stored
 * in page.helper for later; otherwise it is attached into the binding's container layout through
 * DataSyncManager. When an update reports the ad as not loaded, that container is hidden.
 */
package app.chart;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.ValidatedSession;
import app.obvalin.chart.DataSyncManager;
import app.ui.binding.BaseReportBinding;
import callbacks.ValidatedListener;

/** The blood-pressure result page's native ad: shown in its ad place, or kept while the page is away; no ad hides the place. */
public final class AdDisplayCallback extends ValidatedListener {
    public final ChartFragment3 page;

    public AdDisplayCallback(ChartFragment3 page) {
        this.page = page;
    }

    @Override
    public final void onAttached(ValidatedSession session) {
        if (page.paused) {
            page.helper = session;
            return;
        }
        BaseReportBinding binding = page.binding;
        if (binding != null) {
            DataSyncManager.attach(DataSyncManager.Holder.getInstance(), session, binding.includedContent.containerLayout, false);
        }
    }

    @Override
    public final void onUpdated(String key, boolean loaded) {
        super.onUpdated(key, loaded);
        BaseReportBinding binding = page.binding;
        // Only a failed load hides the place. A successful update leaves its visibility as it is,
        // and a missing binding skips the change.
        if (!loaded && binding != null) {
            LinearLayout place = binding.includedContent.containerLayout;
            place.setVisibility(View.GONE);
        }
    }
}
