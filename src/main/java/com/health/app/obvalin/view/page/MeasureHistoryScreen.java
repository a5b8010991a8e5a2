/*
 * Sets up the heart-rate history page with a native ad above the list. initViews logs an ad status
 * event and asks DataSyncManager for an ad, passing a MeasureHistoryAdListener bound to this
 * screen. It then binds the view model's adapter to a vertical list and routes clicks on the first
 * label to a MeasureClickListener with code 1. Last, it starts UpdateMeasureHistoryCoroutine with
 * viewModel.count. onPause and onResume keep paused in step with the lifecycle, and onResume puts
 * loadedNativeAd into the header container when one is held.
 */
package com.health.app.obvalin.view.page;

import com.health.app.obvalin.R;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import app.ads.ValidatedSession;
import app.health.viewmodel.ResourceListViewModel;
import app.health.viewmodel.UpdateMeasureHistoryCoroutine;
import app.obvalin.chart.DataSyncManager;
import app.ui.binding.RecyclerBinding;
import app.ui.listeners.MeasureClickListener;
import app.ui.listeners.MeasureHistoryAdListener;
import base.BaseScreen;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import strings.StringDecoder;

/**
 * The heart-rate records, a page at a time, for one measuring type (the type label opens the
 * filter), with a native ad above the list.
 */
public final class MeasureHistoryScreen extends BaseScreen<RecyclerBinding, ResourceListViewModel> {
    /**
     * Set true by onPause and false by onResume.
     */
    public boolean paused;
    /**
     * Never assigned in this class; it stays null until set from outside.
     */
    public ValidatedSession loadedNativeAd;

    public MeasureHistoryScreen() {
        super(ResourceListViewModel.class, R.layout.activity_detail_page, 4);
    }

    @Override
    public final void initViews() {
        EventLogger.log(StringDecoder.decode(""), EventCategory.AD, EventAction.STATUS, EventLabel.MEASURE_HISTORY);
        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), this, StringDecoder.decode(""), new MeasureHistoryAdListener(this));
        RecyclerView list = binding.listView;
        // Vertical and not reversed, so the first adapter item sits at the top.
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(viewModel.adapter);
        binding.firstLabel.setOnClickListener(new MeasureClickListener(this, 1));
        // Runs in the view model's scope, so the load lasts as long as the view model rather than
        // the screen, starting from viewModel.count.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UpdateMeasureHistoryCoroutine(viewModel, viewModel.count, null));
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        ValidatedSession session = loadedNativeAd;
        // A null session, or one outside its window, is skipped; the check repeats on every
        // resume, so a session set while paused is attached on return.
        if (session != null && session.isWithinWindow()) {
            LinearLayout container = binding.includedHeader.containerLayout;
            DataSyncManager.attach(DataSyncManager.Holder.getInstance(), session, container, false);
        }
    }
}
