/*
 * Pushes each emitted list of line data sets into the stats fragment's line chart. A non-empty
 * list replaces the chart data and redraws it. If the view model's launchedFromResult flag is set,
 * the chart is also zoomed horizontally by the number of dates and then scrolled to the last one.
 * An empty list clears the chart. Nothing is drawn while the fragment's binding or chart is null.
 */
package app.chart;

import android.graphics.Matrix;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import app.obvalin.chart.BSCharManager;
import app.health.viewmodel.BSResultModel;
import app.ui.binding.AbstractDetailBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.github.mikephil.charting.charts.Chart;

public final class ChartDataObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final StatsFragment owner;

    /**
     * The arity of 1 given to Lambda matches the single list argument that invoke accepts.
     */
    public ChartDataObserver(StatsFragment statsFragment) {
        super(1);
        this.owner = statsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast unchecked and used as the data sets of a new LineData.
        List list = (List) obj;
        boolean isEmpty = list.isEmpty();
        StatsFragment statsFragment = this.owner;
        if (!isEmpty) {
            AbstractDetailBinding abstractDetailBinding = statsFragment.binding;
            if (abstractDetailBinding != null) {
                LineChart lineChart = abstractDetailBinding.chartLinear;
                if (lineChart != null) {
                    lineChart.setData(new LineData(list));
                    lineChart.invalidate();
                    BSResultModel bsResultModel = statsFragment.viewModel;
                    // The initial zoom is applied only once per model
                    boolean applyZoom;
                    // Clearing the flag here means later emissions only replace the data and keep
                    // whatever zoom and scroll the user has set.
                    if (bsResultModel != null && bsResultModel.launchedFromResult) {
                        bsResultModel.launchedFromResult = false;
                        applyZoom = true;
                    } else {
                        applyZoom = false;
                    }
                    if (applyZoom) {
                        if (bsResultModel != null) {
                            BSCharManager chartData = bsResultModel.dataSource;
                            if (chartData != null) {
                                // The date count is divided by six, so about six dates fit across
                                // the width. For example, 30 dates give a scale of 5.0 and 12
                                // dates give 2.0.
                                float size = chartData.dates.size() * 0.16666667f;
                                ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
                                Matrix matrixTouch = new Matrix();
                                matrixTouch.postScale(size, 1.0f);
                                // The scaled matrix becomes the chart's touch matrix, and false
                                // skips an invalidate from this call.
                                viewPortHandler.refresh(matrixTouch, lineChart, false);
                            }
                        }
                        // Then to the latest day
                        lineChart.post(() -> lineChart.moveViewToX(bsResultModel.dataSource.dates.size()));
                    }
                }
            }
        } else {
            AbstractDetailBinding abstractDetailBinding2 = statsFragment.binding;
            if (abstractDetailBinding2 != null) {
                Chart lineChart2 = abstractDetailBinding2.chartLinear;
                if (lineChart2 != null) {
                    // Clearing removes the previous list's data rather than leaving stale lines
                    // drawn.
                    lineChart2.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
