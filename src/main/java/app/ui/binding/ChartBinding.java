/*
 * Abstract data-binding base that hands a single LineChart view to subclasses, tracks no
 * observable fields and publishes that zero count as FIELD_COUNT.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.LineChart;

public abstract class ChartBinding extends ViewDataBinding {

    @NonNull
    public final LineChart lineChart;

    public ChartBinding(Object bindingComponent, View root, LineChart lineChart) {
        super(bindingComponent, root, 0);
        this.lineChart = lineChart;
    }

    public static final int FIELD_COUNT;

    static {
        FIELD_COUNT = 0;
    }

}
