/*
 * Handles callbacks for a session that is shown in the health record fragment's summary view
 * container. Attaching logs an event. If the fragment is paused, the session goes into its helper
 * field; otherwise the session and container go to the DataSyncManager singleton. An update with
 * loaded false hides the container. Events are only logged.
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
import app.ui.binding.LinearContainerBinding;
import app.ui.binding.TabbedChartBinding;
import strings.StringDecoder;
import model2.Event;

public final class ChartLayoutListener extends ValidatedListener {
    public final HealthRecordFragment presenter;

    public ChartLayoutListener(HealthRecordFragment chartTabFragment) {
        this.presenter = chartTabFragment;
    }

    @Override
    public final void onAttached(ValidatedSession session) {
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.NATIVE_BANNER);
        HealthRecordFragment chartTabFragment = this.presenter;
        // A paused fragment gets the session stored in helper rather than attached to the view.
        if (chartTabFragment.paused) {
            chartTabFragment.helper = session;
        } else {
            TabbedChartBinding tabbedChartBinding = chartTabFragment.binding;
            // A null binding or summary view leaves this null, and then no attach happens.
            LinearLayout containerLayout = null;
            if (tabbedChartBinding != null) {
                LinearContainerBinding summaryView = tabbedChartBinding.summaryView;
                if (summaryView != null) {
                    containerLayout = summaryView.containerLayout;
                }
            }
            if (containerLayout != null) {
                app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), session, containerLayout, false);
            }
        }
    }

    @Override
    public final void onUpdated(String targetPackage, boolean loaded) {
        // The superclass handling runs before the layout check, whatever the load result.
        super.onUpdated(targetPackage, loaded);
        if (!loaded) {
            HealthRecordFragment chartTabFragment = this.presenter;
            View containerLayout = null;
            TabbedChartBinding tabbedChartBinding = chartTabFragment.binding;
            if (tabbedChartBinding != null) {
                LinearContainerBinding summaryView = tabbedChartBinding.summaryView;
                if (summaryView != null) {
                    containerLayout = summaryView.containerLayout;
                }
            }
            if (containerLayout != null) {
                // Hiding with GONE collapses the summary container when nothing was loaded.
                containerLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onEvent(Event event) {
        EventLogger.track(StringDecoder.decode(""), EventCategory.GENERAL, EventAction.DEFAULT, EventLabel.NATIVE_BANNER);
    }
}
