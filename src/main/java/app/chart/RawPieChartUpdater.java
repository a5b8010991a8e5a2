/*
 * Kotlin Function1 that shows a received PieDataSet in BodyRecordFragment's pie chart. The center
 * text is built by the captured BodyScaleModel. The function returns Unit whether or not anything
 * was drawn.
 */
package app.chart;

import com.github.mikephil.charting.data.PieData;

import kotlin.jvm.internal.Lambda;
import com.github.mikephil.charting.charts.PieChart;

import app.ui.binding.HistoryBaseBinding;
import app.health.viewmodel.BodyScaleModel;
import app.health.viewmodel.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.github.mikephil.charting.data.PieDataSet;

public final class RawPieChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final BodyRecordFragment holder;
    public final BodyScaleModel textSource;

    public RawPieChartUpdater(BodyRecordFragment bodyRecordFragment, BodyScaleModel bodyScaleModel) {
        super(1);
        this.holder = bodyRecordFragment;
        this.textSource = bodyScaleModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        PieDataSet pieChartData = (PieDataSet) obj;
        // A null data set skips the update, so the chart keeps its previous data.
        if (pieChartData != null) {
            HistoryBaseBinding historyBaseBinding = this.holder.binding;
            // The binding and chart are checked in turn, and a missing one ends the update without
            // error.
            if (historyBaseBinding != null) {
                PieChart pieChart = historyBaseBinding.pieChart;
                if (pieChart != null) {
                    // BodyScaleModel is used through its HomeViewModel type to build the center
                    // text.
                    HomeViewModel homeViewModel = this.textSource;
                    pieChart.setData(new PieData(pieChartData));
                    pieChart.setCenterText(homeViewModel.buildHighlightedCountText());
                    pieChart.notifyDataSetChanged();
                    // This redraw follows notifyDataSetChanged, so the new data and center text
                    // appear together.
                    pieChart.invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
