/*
 * Kotlin Function1 that receives a PieDataSet and shows it in BMIFragment's pie chart. The center
 * text is built by the BPNoteModel passed in. If the data set, the binding or the chart is
 * missing, nothing is shown.
 */
package app.chart;

import com.github.mikephil.charting.data.PieData;

import kotlin.jvm.internal.Lambda;
import com.github.mikephil.charting.charts.PieChart;

import app.ui.binding.ReportBinding;
import app.health.viewmodel.BPNoteModel;
import app.health.viewmodel.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.github.mikephil.charting.data.PieDataSet;

public final class HostPieChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final BMIFragment host;
    public final BPNoteModel textSource;

    public HostPieChartUpdater(BMIFragment bmiFragment, BPNoteModel bpNoteModel) {
        // The 1 given to Lambda is the function's arity, matching Function1.
        super(1);
        this.host = bmiFragment;
        this.textSource = bpNoteModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        PieDataSet pieChartData = (PieDataSet) obj;
        // A null data set, binding or chart leaves the chart untouched, and Unit is still
        // returned.
        if (pieChartData != null) {
            ReportBinding reportBinding = this.host.binding;
            if (reportBinding != null) {
                PieChart pieChart = reportBinding.pieChart;
                if (pieChart != null) {
                    // BPNoteModel is used through its HomeViewModel type, which supplies
                    // buildHighlightedCountText.
                    HomeViewModel homeViewModel = this.textSource;
                    pieChart.setData(new PieData(pieChartData));
                    pieChart.setCenterText(homeViewModel.buildHighlightedCountText());
                    // notifyDataSetChanged recomputes the chart from the new data, and invalidate
                    // then schedules a redraw that shows both the data and the center text.
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
