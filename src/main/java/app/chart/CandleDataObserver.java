/*
 * Reacts to each new list of candle data sets for the chart fragment. A non-empty list replaces
 * the candlestick chart's data and redraws it; an empty list clears the chart. The first update
 * after the view model raises isRunning also zooms the x-axis by a step width computed from the
 * day records. That update then posts a follow-up refresh with the record count. Because the flag
 * is reset on read, later updates keep the current zoom.
 */
package app.chart;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Matrix;

import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.CandleStickChart;

import java.util.List;

import app.base.BaseFragment;
import app.ui.binding.HealthHomeBaseBinding;
import com.github.mikephil.charting.charts.Chart;
import app.obvalin.chart.ChartManager;
import app.model.ScheduleEntry;
import app.health.viewmodel.ChartViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CandleDataObserver extends Lambda<Object> implements Function1<Object, Object> {
    public final ChartFragment host;

    public CandleDataObserver(ChartFragment chartFragment) {
        super(1);
        this.host = chartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z;
        List list = (List) obj;
        boolean isEmpty = list.isEmpty();
        ChartFragment chartFragment = this.host;
        if (!isEmpty) {
            BaseFragment baseFragment = chartFragment;
            HealthHomeBaseBinding healthHomeBaseBinding = (HealthHomeBaseBinding) baseFragment.binding;
            if (healthHomeBaseBinding != null) {
                CandleStickChart candleStickChart = healthHomeBaseBinding.candleChart;
                if (candleStickChart != null) {
                    // CandleData wraps the whole list as the chart's data sets, replacing whatever
                    // was shown before.
                    candleStickChart.setData(new CandleData(list));
                    candleStickChart.invalidate();
                    ChartViewModel chartViewModel = (ChartViewModel) baseFragment.viewModel;
                    if (chartViewModel != null) {
                        boolean z2 = false;
                        // The flag is consumed: it is reset once read
                        if (chartViewModel.isRunning) {
                            chartViewModel.isRunning = false;
                            z2 = true;
                        }
                        z = z2;
                    } else {
                        z = false;
                    }
                    if (z) {
                        if (chartViewModel != null) {
                            ChartManager chartManager = chartViewModel.dayAxisFormatter;
                            List list2 = (List) chartViewModel.dayRecords.getValue();
                            chartManager.getClass();
                            // computeStepWidth may return null. In that case no zoom is applied,
                            // but the posted refresh below still runs.
                            Number computeStepWidth = ChartManager.computeStepWidth(list2);
                            if (computeStepWidth != null) {
                                float floatValue = computeStepWidth.floatValue();
                                ViewPortHandler viewPortHandler = candleStickChart.getViewPortHandler();
                                // A fresh matrix scaled only on x replaces any existing zoom: a
                                // width of 3.0 shows a third of the range at a time and leaves the
                                // y-axis untouched. Passing false skips another invalidate, since
                                // the call above already queued a redraw.
                                Matrix matrix = new Matrix();
                                matrix.postScale(floatValue, 1.0f);
                                viewPortHandler.refresh(matrix, candleStickChart, false);
                            }
                        }
                        ChartViewModel chartViewModel2 = (ChartViewModel) baseFragment.viewModel;
                        if (chartViewModel2 != null) {
                            LiveData<List<ScheduleEntry>> data = chartViewModel2.dayRecords;
                            if (data != null) {
                                List<ScheduleEntry> records = data.getValue();
                                if (records != null) {
                                    int size = records.size();
                                    // Posted to the chart's message queue so it runs after the
                                    // data and zoom set here. It is skipped when dayRecords holds
                                    // no value yet.
                                    candleStickChart.post(new ChartRefreshRunnable(candleStickChart, size, 2));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty list clears the chart, so its no-data state replaces stale candles.
            HealthHomeBaseBinding chartsBinding22 = chartFragment.binding;
            if (chartsBinding22 != null) {
                Chart disposable = chartsBinding22.candleChart;
                if (disposable != null) {
                    disposable.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
