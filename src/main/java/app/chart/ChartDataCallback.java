/*
 * Applies a list of candle entries, delivered as an observer value, to the BloodPressureFragment's
 * candlestick chart. A non-empty list replaces the chart data and redraws it, and an empty list
 * clears the chart. On the first delivery after the view model sets its dataLoaded flag, the chart
 * is also zoomed horizontally by a step width computed from the day records. A
 * ChartRefreshRunnable is then posted with the record count. The flag is reset here, so later
 * deliveries only redraw.
 */
package app.chart;

import com.github.mikephil.charting.data.CandleData;

import android.graphics.Matrix;

import androidx.lifecycle.LiveData;

import app.model.ScheduleEntry;
import app.obvalin.chart.ChartManager;
import app.health.viewmodel.MoodStatsViewModel;
import app.ui.binding.ChartScreenBinding;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartDataCallback extends Lambda<Object> implements Function1<Object, Object> {
    public final BloodPressureFragment viewModelHolder;

    public ChartDataCallback(BloodPressureFragment viewModelHolder) {
        super(1);
        this.viewModelHolder = viewModelHolder;
    }

    @Override
    public final Object invoke(Object data) {
        // The cast is unchecked: a value that is not a List throws ClassCastException, and a null
        // value throws on isEmpty.
        List candleData = (List) data;
        if (!candleData.isEmpty()) {
            final BloodPressureFragment frag = this.viewModelHolder;
            final ChartScreenBinding b = frag.binding;
            if (b != null) {
                final CandleStickChart chart = b.candleChart;
                if (chart != null) {
                    // A new CandleData is built on every call, so setData replaces the previous
                    // data set instead of adding to it.
                    final CandleData cd = new CandleData(
                            candleData);
                    chart.setData(cd);
                    chart.invalidate();

                    final MoodStatsViewModel m = frag.viewModel;
                    // The first-load flag is consumed once
                    final boolean consumeFirstLoad;
                    // Reading and clearing the flag in one step makes the zoom and the posted
                    // refresh happen once per load. A later delivery with the flag already false
                    // only redraws.
                    if (m != null && m.dataLoaded) {
                        m.dataLoaded = false;
                        consumeFirstLoad = true;
                    } else {
                        consumeFirstLoad = false;
                    }
                    if (consumeFirstLoad) {
                        // Scale the x axis by the step width computed from the day records
                        if (m != null) {
                            final Number stepWidth = ChartManager.computeStepWidth(
                                    m.dayRecords.getValue());
                            if (stepWidth != null) {
                                final float zoomX = stepWidth.floatValue();
                                final ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                                final Matrix matrix = new Matrix();
                                // Only x is scaled and y stays at 1. For example, a step width of
                                // 3 makes the content three times wider, so about a third of the x
                                // range is visible at once.
                                matrix.postScale(zoomX, 1f);
                                viewPortHandler.refresh(matrix, chart, false);
                            }
                        }
                        if (m != null) {
                            final LiveData<List<ScheduleEntry>> liveData = m.dayRecords;
                            if (liveData != null) {
                                final List<ScheduleEntry> list = liveData.getValue();
                                if (list != null) {
                                    final int size = list.size();
                                    // Posting queues the runnable on the chart's UI thread. It
                                    // runs after this invoke returns, so it sees the new data and
                                    // zoom. With 5 records it is built with 5 and 0.
                                    chart.post(new ChartRefreshRunnable(chart, size, 0));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            final ChartScreenBinding b = this.viewModelHolder.binding;
            if (b != null) {
                final CandleStickChart candleChart = b.candleChart;
                if (candleChart != null) {
                    candleChart.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }

}
