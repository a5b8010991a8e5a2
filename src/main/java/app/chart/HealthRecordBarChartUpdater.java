/*
 * Draws the health record list on the fragment's tabbed bar chart. A non-empty list of data sets
 * becomes one BarData whose bar width HeartCharManager derives from the history item count,
 * falling back to 0.85 without a model; an empty list clears the chart. The model's hasLoaded flag
 * gates a one-time setup: a horizontal zoom from computeRatio with 4, at most four x-axis labels,
 * a launchChartLoad call with the item count, and a posted BarChartRefresher.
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

import app.ui.binding.TabbedChartBinding;
import app.model.DetailItem;
import app.health.viewmodel.HealthRecordModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HealthRecordBarChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final HealthRecordFragment owner;

    public HealthRecordBarChartUpdater(HealthRecordFragment barChartFragment) {
        super(1);
        this.owner = barChartFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        if (!list.isEmpty()) {
            HealthRecordFragment chartFragment = this.owner;
            int type = HealthRecordFragment.INITIAL_TAB;
            TabbedChartBinding tabbedChartBinding = chartFragment.binding;
            if (tabbedChartBinding != null) {
                BarChart barChart = tabbedChartBinding.barChart;
                if (barChart != null) {
                    BarData ksg = new BarData(list);
                    HealthRecordModel model = chartFragment.viewModel;
                    float barWidthFor;
                    if (model != null) {
                        HeartCharManager chartHelper = model.chartHelper;
                        List<DetailItem> items = model.historyItems2.getValue();
                        // The count is null while historyItems2 has no value, and barWidthFor
                        // receives that null.
                        Integer count = items != null ? Integer.valueOf(items.size()) : null;
                        chartHelper.getClass();
                        barWidthFor = HeartCharManager.barWidthFor(count);
                    } else {
                        barWidthFor = 0.85f;
                    }
                    ksg.setBarWidth(barWidthFor);
                    barChart.setData(ksg);
                    barChart.invalidate();
                    HealthRecordModel model2 = chartFragment.viewModel;
                    // one-shot flag: read and reset in a single step
                    boolean z1 = false;
                    if (model2 != null && model2.hasLoaded) {
                        model2.hasLoaded = false;
                        z1 = true;
                    }
                    if (z1) {
                        // z1 is true only when model2 was non-null, so this check always passes
                        // inside the branch.
                        if (model2 != null) {
                            HeartCharManager heartChartManager = model2.chartHelper;
                            List<DetailItem> value = model2.historyItems2.getValue();
                            heartChartManager.getClass();
                            // The same 4 used as the label cap below is passed here. A null ratio
                            // leaves the viewport scale unchanged.
                            Number computeRatio = HeartCharManager.computeRatio(4, value);
                            if (computeRatio != null) {
                                float floatValue = computeRatio.floatValue();
                                ViewPortHandler viewPortHandler = barChart.getViewPortHandler();
                                Matrix matrix = new Matrix();
                                matrix.postScale(floatValue, 1.0f);
                                // Only the x axis is scaled. refresh is told not to invalidate,
                                // because invalidate already ran after setData.
                                viewPortHandler.refresh(matrix, barChart, false);
                            }
                        }
                        HealthRecordModel c = chartFragment.viewModel;
                        if (c != null) {
                            LiveData sFV = c.historyItems2;
                            if (sFV != null) {
                                List list2 = (List) sFV.getValue();
                                if (list2 != null) {
                                    int size = list2.size();
                                    // For example, 2 items give 2 labels and 9 items give 4.
                                    if (size < 4) {
                                        barChart.getXAxis().setLabelCount(size, false);
                                    } else {
                                        barChart.getXAxis().setLabelCount(4, false);
                                    }
                                    HealthRecordModel model4 = chartFragment.viewModel;
                                    if (model4 != null) {
                                        // Called with no entry and the item count, after the zoom
                                        // and labels are set.
                                        HealthRecordModel.launchChartLoad(model4, null, size, 1);
                                    }
                                    // Posting runs the refresher after the chart has handled the
                                    // new data and viewport. The item count and 0 are passed to
                                    // it.
                                    barChart.post(new BarChartRefresher(barChart, size, 0));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            TabbedChartBinding tabbedChartBinding2 = this.owner.binding;
            if (tabbedChartBinding2 != null) {
                Chart chart = tabbedChartBinding2.barChart;
                if (chart != null) {
                    // An empty list leaves hasLoaded untouched, so the one-time setup still runs
                    // on the next non-empty list.
                    chart.clear();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
