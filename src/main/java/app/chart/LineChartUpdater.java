/*
 * Kotlin Function1 that takes a list of line data sets and shows them in ChartFragment's line
 * chart, or clears the chart when the list is empty. The first update seen while the view model's
 * isSynced flag is set clears that flag. It then zooms horizontally based on the number of dates
 * in the value axis formatter and posts a move to the last date.
 */
package app.chart;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import kotlin.jvm.internal.Lambda;
import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;

import java.util.List;

import app.ui.binding.HealthHomeBaseBinding;
import app.health.viewmodel.ChartViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.obvalin.chart.BSCharManager;

public final class LineChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final ChartFragment holder;

    public LineChartUpdater(ChartFragment chartFragment) {
        super(1);
        this.holder = chartFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        List list = (List) obj;
        // The list is dereferenced directly, so callers pass a non-null list.
        boolean z = !list.isEmpty();
        final ChartFragment chartFragment = this.holder;
        if (z) {
            final HealthHomeBaseBinding healthHomeBaseBinding =
                    chartFragment.binding;
            final LineChart lineChart = healthHomeBaseBinding == null ? null : healthHomeBaseBinding.lineChart;
            if (lineChart != null) {
                lineChart.setData(new LineData(list));
                lineChart.invalidate();
                ChartViewModel chartViewModel =
                        chartFragment.viewModel;
                // The initial zoom is applied only once.
                boolean z2 = false;
                // Clearing isSynced here limits the zoom to one pass; later updates only replace
                // the data.
                if (chartViewModel != null && chartViewModel.isSynced) {
                    chartViewModel.isSynced = false;
                    z2 = true;
                }
                if (z2) {
                    final BSCharManager valueAxisFormatter = chartViewModel.valueAxisFormatter;
                    if (valueAxisFormatter != null) {
                        // Zoom so that about six labels are visible at once.
                        final float n = valueAxisFormatter.dates.size() * 0.16666667f;
                        final ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
                        final Matrix matrix = new Matrix();
                        // The scale is dates divided by six. For example, 30 dates give a scale of
                        // 5, so one fifth of the x range, about six dates, fits on screen. Fewer
                        // than six dates give a scale below 1.
                        matrix.postScale(n, 1.0f);
                        // refresh applies the matrix to the chart's viewport, and false tells it
                        // not to trigger a redraw itself.
                        viewPortHandler.refresh(matrix, lineChart, false);
                    }
                    // Then to the latest day
                    lineChart.post(() -> lineChart.moveViewToX(chartViewModel.valueAxisFormatter.dates.size()));
                }
            }
        } else {
            // With an empty list, clear drops the chart's data and redraws it empty, if the
            // binding and chart exist.
            HealthHomeBaseBinding chartsBinding22 = chartFragment.binding;
            if (chartsBinding22 != null) {
                Chart lineChart2 = chartsBinding22.lineChart;
                if (lineChart2 != null) {
                    lineChart2.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
