/*
 * Receives a pie data set for the BMI result fragment. When the set, the fragment's ChartsBinding
 * and its pie chart all exist, it replaces the chart data, sets the center text from the BMI
 * result model through its HomeViewModel type, and recalculates and redraws the chart. A null set
 * changes nothing.
 */
package app.chart;

import com.github.mikephil.charting.data.PieDataSet;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;

import app.base.BaseFragment;
import app.health.viewmodel.HomeViewModel;
import app.health.viewmodel.BmiResultModel;
import app.ui.binding.ChartsBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BmiResultPieChartUpdater extends Lambda<Object> implements Function1<Object, Object> {
    public final ChartFragment4 owner;
    public final BmiResultModel model;

    @Override
    public final Object invoke(Object p1) {
        PieDataSet pieChartData = (PieDataSet) p1;
        if (pieChartData != null) {
            // The fragment's binding field is cast to ChartsBinding; a null binding skips the
            // update.
            ChartsBinding chartsBinding = (ChartsBinding) this.owner.binding;
            if (chartsBinding != null) {
                PieChart pieChart = chartsBinding.pieChart;
                if (pieChart != null) {
                    HomeViewModel viewModel = this.model;
                    pieChart.setData(new PieData(pieChartData));
                    pieChart.setCenterText(viewModel.buildHighlightedCountText());
                    pieChart.notifyDataSetChanged();
                    pieChart.invalidate();
                }
            }
        }
        return Unit.INSTANCE;
    }

    public BmiResultPieChartUpdater(ChartFragment4 owner, BmiResultModel model) {
        super(1);
        this.owner = owner;
        this.model = model;
    }
}
