/*
 * Redraws the volume bar chart of a ChartFragment from the list passed to invoke, and clears the
 * chart when that list is empty. Bar width comes from the size of the view model's records list,
 * and the chart is invalidated right after the data is set. A one-shot flag on the view model
 * gates a second stage that zooms the x axis, caps the label count at four, asks the view model to
 * load the chart and posts a BarChartRefresher. The binding and view model are re-read and
 * null-checked at each step, so a call after the view is gone does nothing.
 */
package app.chart;

import app.obvalin.chart.HeartCharManager;
import com.github.mikephil.charting.charts.Chart;

import android.graphics.Matrix;

import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import app.base.BaseFragment;
import app.model.DetailItem;
import app.health.viewmodel.ChartViewModel;
import app.ui.binding.HealthHomeBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * A Kotlin function object of one argument that keeps the fragment that created it in owner and
 * reads it on every call.
 */
public final class BarChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final ChartFragment owner;

    @Override
    public final Object invoke(Object p1) {
        // The argument is cast to a raw List and handed straight to BarData, so each element must
        // be a bar data set.
        List list = (List) p1;
        if (!list.isEmpty()) {
            BaseFragment fragment = this.owner;
            KProperty<Object>[] propertyRefs = ChartFragment.propertyRefs;
            HealthHomeBaseBinding chartsBinding = (HealthHomeBaseBinding) fragment.binding;
            if (chartsBinding != null) {
                BarChart barChart = chartsBinding.volumeChart;
                if (barChart != null) {
                    BarData barData = new BarData(list);
                    ChartViewModel chartViewModel = (ChartViewModel) fragment.viewModel;
                    float barWidth;
                    if (chartViewModel != null) {
                        List<DetailItem> items = chartViewModel.recordsLiveData.getValue();
                        Integer count = items != null ? Integer.valueOf(items.size()) : null;
                        // When the records value is null, barWidthFor gets a null count. With no
                        // view model at all, the width falls back to 0.85 x-axis units.
                        barWidth = HeartCharManager.barWidthFor(count);
                    } else {
                        barWidth = 0.85F;
                    }
                    barData.setBarWidth(barWidth);
                    barChart.setData(barData);
                    barChart.invalidate();
                    ChartViewModel chartViewModel2 = (ChartViewModel) fragment.viewModel;
                    // The zoom and label count are applied only once, while the flag is still set.
                    boolean applyZoom;
                    // Clearing the flag before zooming means later data updates skip this stage
                    // and leave the viewport's current zoom and labels as they are.
                    if (chartViewModel2 != null && chartViewModel2.hasCheckedPermission) {
                        chartViewModel2.hasCheckedPermission = false;
                        applyZoom = true;
                    } else {
                        applyZoom = false;
                    }
                    if (applyZoom) {
                        if (chartViewModel2 != null) {
                            List<DetailItem> items = chartViewModel2.recordsLiveData.getValue();
                            // A null ratio skips only the zoom; the label count, loadChart and the
                            // posted refresher below still run.
                            Number computeRatio = HeartCharManager.computeRatio(4, items);
                            if (computeRatio != null) {
                                float ratio = computeRatio.floatValue();
                                ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
                                Matrix matrix = new Matrix();
                                // This scales only x, so a ratio above one shows fewer bars per
                                // screen while y keeps its fit. refresh is told not to invalidate,
                                // so no redraw is requested here.
                                matrix.postScale(ratio, 1.0F);
                                viewPortHandler.refresh(matrix, barChart, false);
                            }
                        }
                        ChartViewModel chartViewModel3 = (ChartViewModel) fragment.viewModel;
                        if (chartViewModel3 != null) {
                            LiveData pulseLiveData = chartViewModel3.recordsLiveData;
                            if (pulseLiveData != null) {
                                List entries = (List) pulseLiveData.getValue();
                                if (entries != null) {
                                    int size = entries.size();
                                    // Labels are capped at four: 10 records give 4 labels and 3
                                    // records give 3. The false flag does not force that exact
                                    // count on the axis.
                                    if (size < 4) {
                                        barChart.getXAxis().setLabelCount(size, false);
                                    } else {
                                        barChart.getXAxis().setLabelCount(4, false);
                                    }
                                    ChartViewModel chartViewModel4 = (ChartViewModel) fragment.viewModel;
                                    if (chartViewModel4 != null) {
                                        ChartViewModel.loadChart(chartViewModel4, null, size, 1);
                                    }
                                    // Posting queues the refresher on the chart's message queue,
                                    // so it runs after this callback has returned.
                                    barChart.post(new BarChartRefresher(barChart, size, 2));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty list clears the chart's data, so the chart shows its no-data state.
            HealthHomeBaseBinding chartsBinding = (HealthHomeBaseBinding) this.owner.binding;
            if (chartsBinding != null) {
                Chart chart = chartsBinding.volumeChart;
                if (chart != null) {
                    chart.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * super(1) declares the arity of invoke for the Kotlin Lambda base.
     */
    public BarChartUpdater(ChartFragment owner) {
        super(1);
        this.owner = owner;
    }
}
