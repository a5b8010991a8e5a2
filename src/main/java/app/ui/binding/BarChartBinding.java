/*
 * Base binding that exposes one MPAndroidChart BarChart from an inflated layout to subclasses. It
 * passes zero local fields to ViewDataBinding, so nothing is observed for changes.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

public abstract class BarChartBinding extends ViewDataBinding {

    @NonNull
    public final BarChart chart;
    public static final int LOCAL_FIELD_COUNT = 0;

    public BarChartBinding(Object bindingComponent, View root, BarChart chart) {
        super(bindingComponent, root, 0);
        this.chart = chart;
    }
}
