/*
 * Shows a pie chart and a two-column icon list backed by IconListModel. setupViews styles the pie
 * chart and binds the model's pieChartData through a PieChartBinder. It then sets up the grid and
 * observes countLiveData, so that each count change launches an HrPieLoadJob on the model's
 * coroutine scope. It ends with loadItemsForMode(1), after both observers are attached.
 */
package app.chart;
import com.health.app.obvalin.R;
import app.base.BaseFragment;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

import app.ui.binding.ChartListBinding;
import app.recycler.EmptyStateAdapter;
import common.AppContext;
import app.health.viewmodel.HrPieLoadJob;
import app.health.viewmodel.IconListModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class ChartPageFragment extends BaseFragment<ChartListBinding, IconListModel> {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void setupViews() {
        ChartListBinding chartListBinding = this.binding;
        if (chartListBinding != null) {
            PieChart pieChart = chartListBinding.pieChart;
            if (pieChart != null) {
                // Same pie styling as the body record screen: a 60% hole inside a fully opaque 70%
                // ring, with no touch, legend or entry labels.
                pieChart.clear();
                pieChart.setCenterTextSize(10.0f);
                AppContext.AppContextHolder.getClass();
                pieChart.setCenterTextColor(AppContext.getColor(R.color.chart_center_text));
                pieChart.getDescription().setEnabled(false);
                pieChart.setTouchEnabled(false);
                pieChart.getLegend().setEnabled(false);
                pieChart.setDrawHoleEnabled(true);
                pieChart.setHoleRadius(60.0f);
                pieChart.setHoleColor(AppContext.getColor(R.color.chart_pie_hole));
                pieChart.setTransparentCircleRadius(70.0f);
                pieChart.setTransparentCircleColor(AppContext.getColor(R.color.chart_pie_ring));
                pieChart.setTransparentCircleAlpha(255);
                pieChart.setDrawEntryLabels(false);
                pieChart.setDrawRoundedSlices(true);
            }
        }
        IconListModel iconListModel = this.viewModel;
        if (iconListModel != null) {
            LiveData liveData2 = iconListModel.pieChartData;
            PieChartBinder pieChartBinder = new PieChartBinder(this, iconListModel);
            // Observed with the view lifecycle owner, so the binder stops receiving updates when
            // the view is destroyed.
            liveData2.observe(getViewLifecycleOwner(), pieChartBinder::invoke);
        }
        ChartListBinding chartListBinding2 = this.binding;
        if (chartListBinding2 != null) {
            RecyclerView recyclerView = chartListBinding2.itemList;
            getContext();
            // Two-column grid for the icon list.
            recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
            chartListBinding2.itemList.setAdapter(new EmptyStateAdapter());
        }
        IconListModel iconListModel2 = this.viewModel;
        if (iconListModel2 != null) {
            LiveData liveData = iconListModel2.countLiveData;
            final class IconModelObserver extends Lambda<Object> implements Function1<Object, Object> {
                @Override
                public final Object invoke(Object obj) {
                    Integer num = (Integer) obj;
                    // viewModel is read again when each value arrives; when it is null, the launch
                    // is skipped.
                    IconListModel iconListModel = (IconListModel) ChartPageFragment.this.viewModel;
                    if (iconListModel != null) {
                        BuildersKt.launch(ViewModelKt.getViewModelScope(iconListModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HrPieLoadJob(1, iconListModel, null));
                    }
                    return Unit.INSTANCE;
                }

                public IconModelObserver() {
                    // Arity 1 matches Function1.
                    super(1);
                }
            }
            IconModelObserver iconModelObserver = new IconModelObserver();
            liveData.observe(getViewLifecycleOwner(), iconModelObserver::invoke);
            // Requests the items for mode 1, the same mode the pie reload job uses.
            iconListModel2.loadItemsForMode(1);
        }
    }

    public ChartPageFragment() {
        super(IconListModel.class, R.layout.fragment_chart_pie);
    }
}
