/*
 * Receives a pie data set from an observed value. When the set, the fragment's binding and its pie
 * chart are all non-null, it wraps the set in PieData, sets the center text from the model's
 * highlighted count text, and redraws. A null set or a missing view leaves the chart untouched,
 * and the call still returns Unit.
 */
package app.chart;

import app.health.viewmodel.HomeViewModel;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import app.base.BaseFragment;

import app.health.viewmodel.HealthRecordModel;
import app.health.viewmodel.MoodStatsViewModel;
import app.ui.binding.ChartScreenBinding;
import com.github.mikephil.charting.charts.PieChart;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Puts the given data set on the host's pie chart and refreshes its center text.
 */
public final class BloodPressurePieChartBinder extends Lambda<Object> implements Function1<Object, Object> {
    public final BloodPressureFragment owner;
    public final MoodStatsViewModel state;

    public BloodPressurePieChartBinder(BloodPressureFragment fragmentHost, MoodStatsViewModel moodStatsViewModel) {
        super(1);
        this.owner = fragmentHost;
        this.state = moodStatsViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PieDataSet chartData = (PieDataSet) obj;
        if (chartData != null) {
            ChartScreenBinding binding = (ChartScreenBinding) this.owner.binding;
            if (binding != null) {
                PieChart pieChart = binding.pieChart;
                if (pieChart != null) {
                    HomeViewModel recordModel = this.state;
                    pieChart.setData(new PieData(chartData));
                    // The center text is taken from the model each time a set arrives, so it is
                    // refreshed together with the slices.
                    pieChart.setCenterText(recordModel.buildHighlightedCountText());
                    // notifyDataSetChanged recalculates the chart from the new data before
                    // invalidate requests a redraw; skipping it can leave stale bounds drawn.
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
