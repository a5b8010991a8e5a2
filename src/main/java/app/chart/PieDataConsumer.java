/*
 * Receives a pie data set as an observer value and shows it on the HeartRatePieFragment's pie
 * chart. The center text comes from the view model captured at construction, and the chart then
 * recalculates and redraws. Nothing happens while the fragment's binding or chart is absent.
 */
package app.chart;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.IconListModel;
import app.ui.binding.ChartListBinding;

import com.github.mikephil.charting.charts.PieChart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PieDataConsumer extends Lambda<Object> implements Function1<Object, Object> {
    public final HeartRatePieFragment pieHost;
    public final IconListModel state;

    public PieDataConsumer(HeartRatePieFragment pieHost, IconListModel state) {
        super(1);
        this.pieHost = pieHost;
        this.state = state;
    }

    @Override
    public final Object invoke(Object data) {
        // Unchecked cast: a value of any other type throws ClassCastException.
        final PieDataSet chartData = (PieDataSet) data;
        final ChartListBinding binding = this.pieHost.binding;
        if (binding != null) {
            final PieChart chart = binding.pieChart;
            if (chart != null) {
                final HomeViewModel model = state;
                final PieData wrapper = new PieData(chartData);
                chart.setData(wrapper);
                // The captured state is not null-checked, so it must be non-null whenever the
                // chart exists.
                chart.setCenterText(model.buildHighlightedCountText());
                // Recomputes the chart's internal bounds from the new data before invalidate
                // redraws it.
                chart.notifyDataSetChanged();
                chart.invalidate();
            }
        }
        return Unit.INSTANCE;
    }

}
