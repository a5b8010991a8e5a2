package app.chart;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import app.base.BaseFragment;
import app.health.viewmodel.ChartViewModel;
import app.health.viewmodel.TrackerChartBsValueSelectedJob;
import androidx.lifecycle.ViewModelKt;

public final class DataSyncCallback implements OnChartValueSelectedListener {
    public final ChartFragment fragment;

    public DataSyncCallback(final ChartFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onValueSelected(final Entry entry, final Highlight highlight) {
        final BaseFragment baseFragment = this.fragment;
        final ChartViewModel chartViewModel = (ChartViewModel) baseFragment.viewModel;
        if (chartViewModel != null) {
            FK.zR_2.s5Ck(ViewModelKt.getViewModelScope(chartViewModel), null, null, new TrackerChartBsValueSelectedJob(chartViewModel, entry, null), 3);
        }
    }

    @Override
    public final void onNothingSelected() {
    }
}
