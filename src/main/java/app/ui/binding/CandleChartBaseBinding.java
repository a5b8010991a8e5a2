/*
 * Base binding for a layout whose only bound view is a candlestick chart; the zero passed to the
 * base constructor means it observes no fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.CandleStickChart;

public abstract class CandleChartBaseBinding extends ViewDataBinding {
    public static final int DEFAULT;

    @NonNull
    public final CandleStickChart chartView;

    static {
        DEFAULT = 0;
    }

    public CandleChartBaseBinding(Object obj, View view, CandleStickChart candleStickChart) {
        super(obj, view, 0);
        this.chartView = candleStickChart;
    }
}
