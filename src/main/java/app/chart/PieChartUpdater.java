/*
 * Kotlin Function1 that shows a received PieDataSet in StatsFragment's chartPie view. The center
 * text is built by the BSResultModel captured at construction. A null data set, a missing binding
 * or a missing chart leaves the chart as it was.
 */
package app.chart;

import com.github.mikephil.charting.data.PieData;

import kotlin.jvm.internal.Lambda;
import com.github.mikephil.charting.charts.PieChart;

import app.ui.binding.AbstractDetailBinding;
import app.health.viewmodel.BSResultModel;
import app.health.viewmodel.HomeViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.github.mikephil.charting.data.PieDataSet;

public final class PieChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final StatsFragment holder;
    public final BSResultModel textSource;

    public PieChartUpdater(StatsFragment statsFragment, BSResultModel homeViewModel) {
        super(1);
        this.holder = statsFragment;
        this.textSource = homeViewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        PieDataSet pieChartData = (PieDataSet) obj;
        // Null input is ignored, so a cleared value never empties the chart.
        if (pieChartData != null) {
            // The binding is read at call time and may be null when the fragment has no view.
            AbstractDetailBinding abstractDetailBinding = this.holder.binding;
            if (abstractDetailBinding != null) {
                PieChart pieChart = abstractDetailBinding.chartPie;
                if (pieChart != null) {
                    // BSResultModel is used through its HomeViewModel type, which supplies the
                    // center text.
                    HomeViewModel homeViewModel = this.textSource;
                    pieChart.setData(new PieData(pieChartData));
                    pieChart.setCenterText(homeViewModel.buildHighlightedCountText());
                    // The data set changed is notified before invalidate, so the redraw uses the
                    // recomputed values.
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
