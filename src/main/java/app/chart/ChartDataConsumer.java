/*
 * Feeds a list of bar data sets into the fragment's bar chart, or clears the chart when the list
 * is empty. Each non-empty delivery builds a fresh BarData, sizes its bars from the model's chart
 * manager and redraws. Only on the first delivery after the model's dataLoaded flag is set, it
 * also zooms the viewport horizontally, caps the x-axis labels at six, calls the model's
 * launchUpdate and posts a BarChartRefresher. Every step reads through nullable binding and model
 * fields, so a missing view or model skips the work that needs it instead of failing.
 */
package app.chart;

import app.obvalin.chart.HeartCharManager;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import android.graphics.Matrix;

import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;

import java.util.List;

import app.health.viewmodel.HeartTrackerModel;
import app.ui.binding.ChartPageBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin one-argument function object; the Object argument and Object result come from
 * Function1, and invoke always returns Unit.
 */
public final class ChartDataConsumer extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Despite its name this holds the fragment; its binding and model fields are read again on
     * every call, so a later change to either is seen.
     */
    public final HeartTrackerFrag viewModel;

    @Override
    public final Object invoke(Object obj) {
        int i;
        float barWidthFor;
        // Unchecked cast: an argument that is not a List throws ClassCastException here.
        List list = (List) obj;
        if (!list.isEmpty()) {
            HeartTrackerFrag heartTrackerFragment = this.viewModel;
            ChartPageBinding chartPageBinding = heartTrackerFragment.binding;
            if (chartPageBinding != null) {
                BarChart barChart = chartPageBinding.chart;
                if (barChart != null) {
                    // The whole list becomes one BarData, so the previous chart data is replaced,
                    // not merged.
                    BarData chartDataSet = new BarData(list);
                    HeartTrackerModel heartTrackerModel = heartTrackerFragment.viewModel;
                    if (heartTrackerModel != null) {
                        HeartCharManager heartChartManager = heartTrackerModel.chartFormatter;
                        List list1 = heartTrackerModel.chartData.getValue();
                        // Width is the manager's width for the current point count divided by 1.5,
                        // e.g. a width of 0.9 becomes 0.6; a chartData with no value passes null
                        // as the count.
                        barWidthFor = heartChartManager.barWidthFor(list1 != null ? Integer.valueOf(list1.size()) : null) / 1.5f;
                    } else {
                        // Fallback width when the model is gone, so bars still get a fixed size.
                        barWidthFor = 0.85f;
                    }
                    chartDataSet.setBarWidth(barWidthFor);
                    barChart.setData(chartDataSet);
                    // setData alone does not redraw; invalidate schedules the new bars to be
                    // drawn.
                    barChart.invalidate();
                    HeartTrackerModel heartTrackerModel2 = heartTrackerFragment.viewModel;
                    // consume the one-shot flag so the zoom is only applied once
                    if (heartTrackerModel2 != null) {
                        if (heartTrackerModel2.dataLoaded) {
                            heartTrackerModel2.dataLoaded = false;
                            i = 1;
                        } else {
                            i = 0;
                        }
                        // This second branch maps i to itself, so i ends as 1 only when the flag
                        // was true and has just been cleared.
                        if (i == 1) {
                            i = 1;
                        } else {
                            i = 0;
                        }
                    } else {
                        i = 0;
                    }
                    if (i != 0) {
                        HeartTrackerModel heartTrackerModel3 = heartTrackerFragment.viewModel;
                        if (heartTrackerModel3 != null) {
                            HeartCharManager heartChartManager2 = heartTrackerModel3.chartFormatter;
                            List list2 = heartTrackerModel3.chartData.getValue();
                            heartChartManager2.getClass();
                            // The ratio is computed with 6 and the current chart data; a null
                            // result skips the zoom but the label and refresh steps below still
                            // run.
                            Number computeRatio = HeartCharManager.computeRatio(6, list2);
                            if (computeRatio != null) {
                                float floatValue = computeRatio.floatValue();
                                ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
                                // A fresh identity matrix scaled only on x, so the viewport is set
                                // to this zoom rather than multiplied onto an existing one; e.g. a
                                // ratio of 2 zooms in twofold horizontally while the y scale stays
                                // 1.
                                Matrix matrix = new Matrix();
                                matrix.postScale(floatValue, 1.0f);
                                viewPortHandler.refresh(matrix, barChart, false);
                            }
                        }
                        HeartTrackerModel heartTrackerModel4 = heartTrackerFragment.viewModel;
                        if (heartTrackerModel4 != null) {
                            LiveData liveData = heartTrackerModel4.chartData;
                            if (liveData != null) {
                                List list3 = (List) liveData.getValue();
                                if (list3 != null) {
                                    int size = list3.size();
                                    // Label count is min(size, 6) without forcing: 4 points give 4
                                    // labels, 10 points give 6.
                                    if (size < 6) {
                                        barChart.getXAxis().setLabelCount(size, false);
                                    } else {
                                        barChart.getXAxis().setLabelCount(6, false);
                                    }
                                    HeartTrackerModel heartTrackerModel5 = heartTrackerFragment.viewModel;
                                    if (heartTrackerModel5 != null) {
                                        // Runs only when the model is still present; the point
                                        // count is passed along.
                                        HeartTrackerModel.launchUpdate(heartTrackerModel5, null, size, 1);
                                    }
                                    // Posted to the chart's message queue so the refresher runs
                                    // after the current frame's layout, not inside this call.
                                    barChart.post(new BarChartRefresher(barChart, size, 1));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // Empty list: clear removes the chart's data so stale bars are not left on screen.
            ChartPageBinding chartPageBinding2 = this.viewModel.binding;
            if (chartPageBinding2 != null) {
                Chart chartView = chartPageBinding2.chart;
                if (chartView != null) {
                    chartView.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares the lambda's arity as one argument.
     */
    public ChartDataConsumer(HeartTrackerFrag heartTrackerFragment) {
        super(1);
        this.viewModel = heartTrackerFragment;
    }
}
