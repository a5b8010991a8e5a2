/*
 * Sets up a display-only pie chart and a two-column list, both backed by IconListModel. The chart
 * is styled once, then redrawn by PieDataConsumer on each pieChartData emission. Every
 * countLiveData change relaunches HrPieLoadJob in the model's scope. loadItemsForMode(0) runs
 * after both observers are registered, so its first results reach them.
 */
package app.chart;

import com.health.app.obvalin.R;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import app.base.BaseFragment;
import common.AppContext;
import app.health.viewmodel.HrPieLoadJob;
import app.health.viewmodel.IconListModel;
import app.recycler.EmptyStateAdapter;
import app.ui.binding.ChartListBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

/**
 * Shows the pie chart and a grid list.
 */
public final class HeartRatePieFragment
        extends BaseFragment<ChartListBinding, IconListModel> {

    public static final int initialIndex = 0;

    public HeartRatePieFragment() {
        super(IconListModel.class, R.layout.fragment_chart_pie);
    }

    @Override
    public final void setupViews() {
        ChartListBinding b = this.binding;
        if (b != null) {
            PieChart pieChart = b.pieChart;
            if (pieChart != null) {
                // Drops any earlier data before restyling, so a rebuilt view starts from an empty
                // chart.
                pieChart.clear();
                pieChart.setCenterTextSize(10.0f);
                pieChart.setCenterTextColor(
                        AppContext.getColor(R.color.chart_center_text));
                pieChart.getDescription().setEnabled(false);
                // With touch off, slices cannot be selected or rotated; the chart only displays.
                pieChart.setTouchEnabled(false);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                // A 60-percent hole inside a 70-percent transparent circle leaves a 10-percent
                // ring between hole and slices, drawn fully opaque by alpha 255.
                pieChart.setHoleRadius(60.0f);
                pieChart.setHoleColor(
                        AppContext.getColor(R.color.chart_pie_hole));
                pieChart.setTransparentCircleRadius(70.0f);
                pieChart.setTransparentCircleColor(
                        AppContext.getColor(R.color.chart_pie_ring));
                pieChart.setTransparentCircleAlpha(255);
                // Slice labels are off, as is the legend above.
                pieChart.setDrawEntryLabels(false);
                pieChart.setDrawRoundedSlices(true);
            }
        }

        IconListModel vm = this.viewModel;
        if (vm != null) {
            LiveData liveData = vm.pieChartData;
            // The consumer receives both the fragment and the model, so it can reach the chart and
            // the model's data.
            PieDataConsumer consumer = new PieDataConsumer(this, vm);
            liveData.observe(getViewLifecycleOwner(),
                    consumer::invoke);
        }

        ChartListBinding lb = this.binding;
        if (lb != null) {
            RecyclerView recyclerView = lb.itemList;
            getContext();
            // Lays the items out in two columns.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            lb.itemList.setAdapter(new EmptyStateAdapter());
        }

        IconListModel vm2 = this.viewModel;
        if (vm2 != null) {
            LiveData<Integer> liveData = vm2.countLiveData;
            // Reloads the view model's data whenever the count changes.
            final class OnCountChanged extends Lambda<Object> implements Function1<Object, Object> {
                OnCountChanged() {
                    super(1);
                }

                @Override
                public final Object invoke(Object o) {
                    Integer count = (Integer) o;
                    IconListModel model = HeartRatePieFragment.this.viewModel;
                    if (model != null) {
                        // HrPieLoadJob always starts with mode 0 in the model's scope, whatever
                        // count arrived, and is cancelled when the model is cleared.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HrPieLoadJob(0, model, null));
                    }
                    return Unit.INSTANCE;
                }
            }
            OnCountChanged block = new OnCountChanged();
            liveData.observe(getViewLifecycleOwner(),
                    block::invoke);
            // Starts the first load after both observers exist, so no early emission is missed.
            vm2.loadItemsForMode(initialIndex);
        }
    }
}
