/*
 * Handles callbacks for a session that is shown in the stats fragment's included container layout.
 * On attach it logs an event, and then either keeps the session in the fragment's helper field
 * while the fragment is paused or hands the session and container to the DataSyncManager
 * singleton. An update reporting a failed load hides the container. Events are only logged.
 */
package app.chart;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.ValidatedSession;
import callbacks.ValidatedListener;
import analytics.EventLabel;
import analytics.EventCategory;
import analytics.EventAction;
import analytics.EventLogger;
import app.ui.binding.AbstractDetailBinding;
import app.ui.binding.LinearContainerBinding;
import strings.StringDecoder;
import model2.Event;

public final class ChartLayoutController extends ValidatedListener {
    public final StatsFragment presenter;

    public ChartLayoutController(StatsFragment statsFragment) {
        this.presenter = statsFragment;
    }

    @Override
    public final void onAttached(ValidatedSession session) {
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.NATIVE_BANNER);
        StatsFragment statsFragment = this.presenter;
        // While paused, the session is stored in helper instead of being placed into the layout
        // now.
        if (statsFragment.paused) {
            statsFragment.helper = session;
        } else {
            AbstractDetailBinding detailBinding = statsFragment.binding;
            // If the binding or its include is null, containerLayout stays null and the attach is
            // skipped.
            LinearLayout containerLayout = null;
            if (detailBinding != null) {
                LinearContainerBinding tagView = detailBinding.include;
                if (tagView != null) {
                    containerLayout = tagView.containerLayout;
                }
            }
            if (containerLayout != null) {
                app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), session, containerLayout, false);
            }
        }
    }

    @Override
    public final void onUpdated(String targetPackage, boolean loaded) {
        // The base handling always runs first, and only a failed load (loaded false) changes the
        // layout here.
        super.onUpdated(targetPackage, loaded);
        if (!loaded) {
            StatsFragment statsFragment = this.presenter;
            View containerLayout = null;
            AbstractDetailBinding detailBinding = statsFragment.binding;
            if (detailBinding != null) {
                LinearContainerBinding tagView = detailBinding.include;
                if (tagView != null) {
                    containerLayout = tagView.containerLayout;
                }
            }
            if (containerLayout != null) {
                // GONE rather than INVISIBLE, so the empty container takes no space.
                containerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.NATIVE_BANNER);
    }
}
