/*
 * Kotlin Function1 that places a received PieDataSet into ChartPageFragment's pie chart. The
 * center text comes from the IconListModel given at construction. The binding and chart are looked
 * up on each call, so a destroyed view makes the call do nothing.
 */
package app.chart;

import com.github.mikephil.charting.data.PieData;

import kotlin.jvm.internal.Lambda;
import com.github.mikephil.charting.charts.PieChart;

import app.ui.binding.ChartListBinding;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.IconListModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.github.mikephil.charting.data.PieDataSet;

public final class PieChartBinder extends Lambda<Object> implements Function1<Object, Object> {
    public final ChartPageFragment holder;
    public final IconListModel textSource;

    public PieChartBinder(ChartPageFragment chartPageFragment, IconListModel iconListModel) {
        super(1);
        this.holder = chartPageFragment;
        this.textSource = iconListModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // The cast data set is wrapped as is; the only guards are on the binding and the chart
        // view.
        PieDataSet pieChartData = (PieDataSet) obj;
        ChartListBinding chartListBinding = this.holder.binding;
        if (chartListBinding != null) {
            PieChart pieChart = chartListBinding.pieChart;
            if (pieChart != null) {
                // IconListModel is used through its HomeViewModel type for the center text.
                HomeViewModel homeViewModel = this.textSource;
                pieChart.setData(new PieData(pieChartData));
                pieChart.setCenterText(homeViewModel.buildHighlightedCountText());
                // After new data and text are set, the chart recomputes its values and then
                // schedules a redraw.
                pieChart.notifyDataSetChanged();
                pieChart.invalidate();
            }
        }
        // Function1 requires a return value, so Unit is returned on every path.
        return Unit.INSTANCE;
    }
}
