/*
 * Turns each emission of the fragment's chart points into bar chart data. A non-empty list becomes
 * the chart's data, with a bar width scaled by the current record count, and the chart is redrawn.
 * Only the first emission after the model's hasLoaded flag is set also zooms the x axis, caps the
 * label count, starts a chart load and posts a ChartRefresher. An empty list clears the chart. It
 * returns Unit to meet the Kotlin Function1 contract used when it is registered as an observer.
 */
package app.chart;

import android.graphics.Matrix;

import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import app.health.viewmodel.BmiResultModel;
import app.obvalin.chart.BMIChartManager;
import app.ui.binding.ChartsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChartDataUpdater extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Fragment whose binding and viewModel are read again on every call, since either may be null
     * at that moment.
     */
    public final ChartFragment4 fragment;

    @Override
    public final Object invoke(Object obj) {
        // Expects a non-null list of bar entries, which BarData takes directly.
        List entries = (List) obj;
        if (!entries.isEmpty()) {
            ChartsBinding binding = this.fragment.binding;
            if (binding != null) {
                BarChart barChart = binding.barChart;
                if (barChart != null) {
                    BarData data = new BarData(entries);
                    BmiResultModel model = this.fragment.viewModel;
                    // 0.85 is the bar width only when there is no view model. Otherwise
                    // scaleFactor derives the width from the record count, which is passed as null
                    // if no records have been posted yet.
                    float scale = 0.85F;
                    if (model != null) {
                        List records = (List) model.bmiRecords.getValue();
                        Integer recordCount = records != null ? Integer.valueOf(records.size()) : null;
                        scale = BMIChartManager.scaleFactor(recordCount);
                    }

                    data.setBarWidth(scale);
                    barChart.setData(data);
                    barChart.invalidate();
                    // The model is read again here because the later block reads it separately
                    // from the width step above.
                    model = this.fragment.viewModel;
                    // only the first update after loading adjusts zoom and label count
                    boolean ready = false;
                    if (model != null) {
                        ready = model.hasLoaded;
                        if (ready) {
                            // Clearing the flag here means zoom and labels are set once per load;
                            // later emissions only swap the data.
                            model.hasLoaded = false;
                            ready = true;
                        }

                        ready = ready == true;
                    }

                    if (ready) {
                        if (model != null) {
                            List records = (List) model.bmiRecords.getValue();
                            // A null spacing leaves the current zoom unchanged.
                            Number scaleX = BMIChartManager.calcSpacing(records);
                            if (scaleX != null) {
                                float scaleValue = scaleX.floatValue();
                                ViewPortHandler viewPort = barChart.getViewPortHandler();
                                Matrix matrix = new Matrix();
                                // Scales only x, with y kept at 1, so bars spread horizontally and
                                // the user can drag across them. The refresh call passes false, so
                                // it does not invalidate on its own.
                                matrix.postScale(scaleValue, 1.0F);
                                viewPort.refresh(matrix, barChart, false);
                            }
                        }

                        model = this.fragment.viewModel;
                        if (model != null) {
                            LiveData recordsData = model.bmiRecords;
                            if (recordsData != null) {
                                List records = (List) recordsData.getValue();
                                if (records != null) {
                                    int count = records.size();
                                    // The label count is min(count, 6). For example, 4 records
                                    // give 4 labels and 10 records give 6, the same default set in
                                    // setupViews.
                                    if (count < 6) {
                                        barChart.getXAxis().setLabelCount(count, false);
                                    } else {
                                        barChart.getXAxis().setLabelCount(6, false);
                                    }

                                    model = this.fragment.viewModel;
                                    if (model != null) {
                                        BmiResultModel.launchChartLoad(model, null, count, 1);
                                    }

                                    // Posting queues the refresh on the chart's UI thread, so it
                                    // runs after the current work finishes, with the record count
                                    // passed along.
                                    barChart.post(new ChartRefresher(barChart, count, 1));
                                }
                            }
                        }
                    }
                }
            }
        } else {
            ChartsBinding binding = this.fragment.binding;
            if (binding != null) {
                BarChart emptyChart = binding.barChart;
                if (emptyChart != null) {
                    // An empty emission removes the old bars. The chart's no-data text is empty,
                    // so nothing is shown.
                    emptyChart.clear();
                }
            }
        }

        return Unit.INSTANCE;
    }

    public ChartDataUpdater(ChartFragment4 fragment) {
        // Declares arity 1 for the Kotlin lambda base.
        super(1);
        this.fragment = fragment;
    }
}
