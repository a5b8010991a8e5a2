package com.health.app.obvalin.view.page;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.ads.ValidatedSession;
import app.health.viewmodel.ResourceListViewModel;
import app.health.viewmodel.UpdateMeasureHistoryCoroutine;
import app.obvalin.chart.DataSyncManager;
import app.ui.binding.DetailPageBinding;
import app.ui.listeners.MeasureHistoryAdListener;
import base.BaseScreen;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import strings.StringDecoder;

/**
 * The heart-rate measurements' history of the chosen type, a page at a time, with a native ad in its
 * header; an ad that loads while the screen is paused is shown when it comes back.
 */
public final class MeasureHistoryScreen extends BaseScreen<DetailPageBinding, ResourceListViewModel> {
    public boolean paused;
    public ValidatedSession loadedNativeAd;

    public MeasureHistoryScreen() {
        super(ResourceListViewModel.class, 2131558444, 4);
    }

    @Override
    public final void initViews() {
        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), this, StringDecoder.decode(""), new MeasureHistoryAdListener(this));
        binding.listView.setLayoutManager(new LinearLayoutManager(this));
        binding.listView.setAdapter(viewModel.adapter);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpdateMeasureHistoryCoroutine(viewModel, viewModel.count, null));
    }

    @Override
    protected final void onResume() {
        super.onResume();
        paused = false;
        if (loadedNativeAd != null) {
            DataSyncManager.attach(DataSyncManager.Holder.getInstance(), loadedNativeAd, binding.includedHeader.containerLayout, false);
            loadedNativeAd = null;
        }
    }

    @Override
    protected final void onPause() {
        paused = true;
        super.onPause();
    }
}
