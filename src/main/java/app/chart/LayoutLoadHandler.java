/*
 * Listener for a ValidatedSession shown in ChartFragment4's summary container. When attached, it
 * logs the event. If the fragment is paused, it only stores the session in the fragment's helper.
 * Otherwise it attaches the session to the summary container through the DataSyncManager
 * singleton. An update with a false flag hides that container.
 */
package app.chart;

import strings.StringDecoder;

import android.view.View;
import android.widget.LinearLayout;

import app.ads.ValidatedSession;
import app.ui.binding.ChartsBinding;
import app.ui.binding.LinearContainerBinding;
import app.obvalin.chart.DataSyncManager;
import model2.Event;

public final class LayoutLoadHandler extends callbacks.ValidatedListener {
    public final ChartFragment4 viewModel;

    public LayoutLoadHandler(ChartFragment4 bodyEntryViewModel) {
        super();
        this.viewModel = bodyEntryViewModel;
    }

    @Override
    public final void onAttached(ValidatedSession gdAdView) {
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.DATA_SOURCE_LAYOUT);
        // While paused, the session goes to helper instead of being attached to a layout.
        if (this.viewModel.paused) {
            this.viewModel.helper = gdAdView;
            return;
        }
        // A missing binding, summaryView or containerLayout ends the call without attaching
        // anything.
        final ChartsBinding chartsBinding = viewModel.binding;
        LinearContainerBinding container = chartsBinding == null ? null : chartsBinding.summaryView;
        final LinearLayout linearLayout =
                container == null ? null : container.containerLayout;
        if (linearLayout == null) {
            return;
        }
        app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), gdAdView, linearLayout, false);
    }

    @Override
    public final void onUpdated(String s, boolean b) {
        super.onUpdated(s, b);
        // A true flag leaves the container as is. A false flag sets it GONE, which also frees its
        // space in the layout.
        if (b) {
            return;
        }
        final ChartsBinding chartsBinding = viewModel.binding;
        LinearContainerBinding container = chartsBinding == null ? null : chartsBinding.summaryView;
        View view;
        view = container == null ? null : container.containerLayout;
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onEvent(Event event) {
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.DATA_SOURCE_LAYOUT);
    }
}
