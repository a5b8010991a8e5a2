/*
 * Applies a pie data set to the result fragment's pie chart. With a non-null set and a present
 * binding and chart, the set is wrapped in PieData, the center text is taken from the heart-note
 * model's highlighted count text, and the chart is recalculated and redrawn. Otherwise nothing
 * changes.
 */
package app.chart;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

import com.github.mikephil.charting.charts.PieChart;

import app.ui.binding.BaseReportBinding;
import app.health.viewmodel.HeartNoteModel;
import app.health.viewmodel.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BloodPressureResultPieChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final ChartFragment3 owner;
    public final HeartNoteModel pieData;

    public BloodPressureResultPieChartUpdater(ChartFragment3 chartFragment3, HeartNoteModel heartNoteModel) {
        super(1);
        this.owner = chartFragment3;
        this.pieData = heartNoteModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PieDataSet gbu = (PieDataSet) obj;
        // A null set leaves the previous chart content in place.
        if (gbu != null) {
            BaseReportBinding baseReportBinding = this.owner.binding;
            if (baseReportBinding != null) {
                PieChart pieChart = baseReportBinding.pieChart;
                if (pieChart != null) {
                    // The model is read through its HomeViewModel type, which supplies
                    // buildHighlightedCountText.
                    HomeViewModel homeViewModel = this.pieData;
                    pieChart.setData(new PieData(gbu));
                    pieChart.setCenterText(homeViewModel.buildHighlightedCountText());
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
