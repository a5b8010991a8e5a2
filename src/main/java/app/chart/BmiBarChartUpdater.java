/*
 * Renders the list of BMI bar data sets on the chart fragment's bar chart. A non-empty list
 * becomes one BarData whose bar width is scaled from the number of body profiles; an empty list
 * clears the chart. The view model's isLoading flag gates a one-time setup after data arrives: a
 * horizontal zoom from calcSpacing, an x-axis label count capped at six, a selectChart call with
 * the profile count, and a posted ChartRefresher. Each step rereads fragment.viewModel and skips
 * itself when it is null.
 */
package app.chart;

import android.graphics.Matrix;

import androidx.lifecycle.LiveData;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

import app.ui.binding.HealthHomeBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.model.BodyProfile;
import app.health.viewmodel.ChartViewModel;
import app.obvalin.chart.BMIChartManager;

public final class BmiBarChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * The fragment whose binding and view model are read on each call. Either of them may be null.
     */
    public final ChartFragment owner;

    public BmiBarChartUpdater(ChartFragment owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        List records = (List) obj;
        Object result;
        if (!records.isEmpty()) {
            ChartFragment fragment = this.owner;
            HealthHomeBaseBinding bindings = fragment.binding;
            if (bindings != null) {
                BarChart chart = bindings.barChart;
                if (chart != null) {
                    BarData dataSet = new BarData(records);
                    ChartViewModel model = fragment.viewModel;
                    // A width of 0.85 is used when the view model is absent. Otherwise scaleFactor
                    // derives the width from the profile count, which is null while the profile
                    // list has no value.
                    float spacing = 0.85f;
                    if (model != null) {
                        BMIChartManager pulseFormatter = model.pulseAxisFormatter;
                        LiveData<List<BodyProfile>> liveData = model.bodyProfiles;
                        List<BodyProfile> value = liveData.getValue();
                        Integer sizeValue = value != null ? Integer.valueOf(value.size()) : null;
                        pulseFormatter.getClass();
                        spacing = BMIChartManager.scaleFactor(sizeValue);
                    }
                    dataSet.setBarWidth(spacing);
                    chart.setData(dataSet);
                    chart.invalidate();

                    boolean hasNewData = false;
                    ChartViewModel model2 = fragment.viewModel;
                    if (model2 != null) {
                        // The bars above are always replaced first. Only after that, and only if
                        // the flag was set, is the viewport adjusted to the new data.
                        boolean isLoading = model2.isLoading;
                        if (isLoading) {
                            model2.isLoading = false;
                            hasNewData = true;
                        }
                    }
                    boolean hasNewData2 = hasNewData;
                    // Zoom and axis labels are set up only once per consumed loading flag.
                    if (hasNewData2) {
                        ChartViewModel model3 = fragment.viewModel;
                        if (model3 != null) {
                            BMIChartManager pulseFormatter3 = model3.pulseAxisFormatter;
                            LiveData<List<BodyProfile>> liveData3 = model3.bodyProfiles;
                            List<BodyProfile> value3 = liveData3.getValue();
                            // A null result leaves the viewport scale unchanged, while the label
                            // count is still set below.
                            Number separation = BMIChartManager.calcSpacing(value3);
                            if (separation != null) {
                                float separationValue = separation.floatValue();
                                ViewPortHandler viewPortHandler = chart.getViewPortHandler();
                                Matrix viewPortMatrix = new Matrix();
                                // Only the x axis is scaled. refresh is told not to invalidate,
                                // because invalidate already ran after setData.
                                viewPortMatrix.postScale(separationValue, 1.0f);
                                viewPortHandler.refresh(viewPortMatrix, chart, false);
                            }
                        }
                        ChartViewModel model4 = fragment.viewModel;
                        if (model4 != null) {
                            LiveData<List<BodyProfile>> liveData4 = model4.bodyProfiles;
                            if (liveData4 != null) {
                                List<BodyProfile> value4 = liveData4.getValue();
                                if (value4 != null) {
                                    int size = value4.size();
                                    // For example, 3 profiles give 3 labels and 12 profiles give
                                    // 6, so no more than six labels show at once.
                                    if (size < 6) {
                                        chart.getXAxis().setLabelCount(size, false);
                                    } else {
                                        chart.getXAxis().setLabelCount(6, false);
                                    }
                                    ChartViewModel model5 = fragment.viewModel;
                                    if (model5 != null) {
                                        // Unlike the tap path, which passes the tapped entry, this
                                        // data-load path gives selectChart no entry and the
                                        // profile count.
                                        ChartViewModel.selectChart(model5, null, size, 1);
                                    }
                                    // Posting defers the refresher until the chart has handled the
                                    // new data and viewport. The profile count and 2 are passed to
                                    // it.
                                    chart.post(new ChartRefresher(chart, size, 2));
                                }
                            }
                        }
                    }
                }
            }
            result = Unit.INSTANCE;
        } else {
            // An empty list clears the chart so stale bars do not remain. isLoading is not touched
            // here, so the setup still runs on the next non-empty list.
            HealthHomeBaseBinding binding = this.owner.binding;
            if (binding != null) {
                BarChart chart = binding.barChart;
                if (chart != null) {
                    chart.clear();
                    result = Unit.INSTANCE;
                } else {
                    result = Unit.INSTANCE;
                }
            } else {
                result = Unit.INSTANCE;
            }
        }
        return result;
    }
}
