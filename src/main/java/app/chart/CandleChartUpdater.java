/*
 * Acts as a Kotlin one-argument function that takes a list of candle data sets and renders it on
 * the report binding's candle stick chart, or clears the chart when the list is empty. The view
 * model's hasLoaded flag is consumed on a non-empty render. When it was set, the chart is zoomed
 * horizontally by a step width that ChartManager computes from the heart records, and a
 * ChartRefreshRunnable carrying the record count is posted. Nothing is drawn while the binding or
 * chart is null.
 */
package app.chart;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Matrix;

import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.CandleStickChart;

import java.util.List;

import app.ui.binding.BaseReportBinding;
import app.obvalin.chart.ChartManager;
import app.model.ScheduleEntry;
import app.health.viewmodel.HeartNoteModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CandleChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final ChartFragment3 owner;

    public CandleChartUpdater(ChartFragment3 chartFragment3) {
        super(1);
        this.owner = chartFragment3;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast is unchecked, so a non-List argument throws ClassCastException. The elements
        // are handed to CandleData as its data sets.
        List list = (List) obj;
        if (!list.isEmpty()) {
            ChartFragment3 chartFragment = this.owner;
            int type = ChartFragment3.ZERO_INDEX;
            BaseReportBinding baseReportBinding = chartFragment.binding;
            if (baseReportBinding != null) {
                CandleStickChart candleStickChart = baseReportBinding.candleChart;
                if (candleStickChart != null) {
                    candleStickChart.setData(new CandleData(list));
                    candleStickChart.invalidate();
                    HeartNoteModel c = chartFragment.viewModel;
                    // one-shot flag: read and reset in a single step
                    boolean z1 = false;
                    if (c != null && c.hasLoaded) {
                        c.hasLoaded = false;
                        z1 = true;
                    }
                    // Because the flag is cleared first, later updates only replace the data and
                    // leave the viewport matrix untouched until hasLoaded is set again.
                    if (z1) {
                        if (c != null) {
                            ChartManager chartManager = c.repository;
                            List<ScheduleEntry> records = c.heartRecords.getValue();
                            // getClass() only forces a NullPointerException when the repository is
                            // null.
                            chartManager.getClass();
                            Number computeStepWidth = ChartManager.computeStepWidth(records);
                            // A null step width skips the zoom but not the posted refresh below.
                            if (computeStepWidth != null) {
                                float floatValue = computeStepWidth.floatValue();
                                ViewPortHandler viewPortHandler = candleStickChart.getViewPortHandler();
                                Matrix matrix = new Matrix();
                                // The scale applies to X only. For a step width of 4, the chart is
                                // zoomed fourfold horizontally, and the vertical scale stays at 1.
                                matrix.postScale(floatValue, 1.0f);
                                // Passing false keeps the handler from invalidating the chart,
                                // which was already invalidated above.
                                viewPortHandler.refresh(matrix, candleStickChart, false);
                            }
                        }
                        HeartNoteModel c3 = chartFragment.viewModel;
                        if (c3 != null) {
                            LiveData<List<ScheduleEntry>> liveData2 = c3.heartRecords;
                            if (liveData2 != null) {
                                List<ScheduleEntry> list2 = liveData2.getValue();
                                // The record list is read again here, so the refresh is posted
                                // even when the step width was null. When no records value is
                                // present, nothing is posted.
                                if (list2 != null) {
                                    int size = list2.size();
                                    candleStickChart.post(new ChartRefreshRunnable(candleStickChart, size, 1));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty list clears the chart rather than setting an empty CandleData.
            BaseReportBinding baseReportBinding2 = this.owner.binding;
            if (baseReportBinding2 != null) {
                Chart chart = baseReportBinding2.candleChart;
                if (chart != null) {
                    chart.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
