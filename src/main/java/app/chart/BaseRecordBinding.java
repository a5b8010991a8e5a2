/*
 * Receives the list of bar data sets for the fragment's bar chart. An empty list clears the chart;
 * otherwise the sets become one BarData whose bar width comes from the record count. When the view
 * model's hasData flag is set, it is cleared and a one-time setup runs: a horizontal zoom from
 * calcSpacing, at most six x-axis labels, a selection call on the model with the record count, and
 * a posted ChartRefresher.
 */
package app.chart;

import android.graphics.Matrix;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;

import java.util.List;

import app.health.viewmodel.BPNoteModel;
import app.obvalin.chart.BMIChartManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** The BMI records' bars: set with their width, and on the first load zoomed to the last page with its labels. */
public final class BaseRecordBinding extends Lambda<Object> implements Function1<Object, Object> {
    public final BMIFragment fragment;

    public BaseRecordBinding(BMIFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List sets = (List) obj;
        BarChart chart = fragment.binding != null ? fragment.binding.barChart : null;
        if (chart == null) {
            return Unit.INSTANCE;
        }
        if (sets.isEmpty()) {
            chart.clear();
            return Unit.INSTANCE;
        }
        BPNoteModel model = fragment.viewModel;
        List records = model != null ? model.bpRecords.getValue() : null;
        BarData data = new BarData(sets);
        // The width is scaled by the number of bpRecords, and null is passed when that list has no
        // value.
        data.setBarWidth(BMIChartManager.scaleFactor(records != null ? records.size() : null));
        chart.setData(data);
        chart.invalidate();
        if (model != null && model.hasData) {
            // Clearing the flag first makes the setup one-shot, so later updates replace the bars
            // without repeating the zoom and label steps.
            model.hasData = false;
            Float zoom = BMIChartManager.calcSpacing(records);
            if (zoom != null) {
                Matrix matrix = new Matrix();
                matrix.postScale(zoom, 1.0f);
                chart.getViewPortHandler().refresh(matrix, chart, false);
            }
            int size = records != null ? records.size() : 0;
            // For example, 4 records give 4 labels and 10 records give 6.
            chart.getXAxis().setLabelCount(Math.min(size, 6), false);
            BPNoteModel.onChartValueSelected(model, null, size, 1);
            chart.post(new ChartRefresher(chart, size, 0));
        }
        return Unit.INSTANCE;
    }
}
