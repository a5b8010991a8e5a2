/*
 * A history screen that shows BSHistoryModel records in a two-column grid and refreshes them from
 * three sources. initViews logs the open event, starts a DataSyncManager sync with a
 * ScreenListener, and registers on the EventBus. It then makes the root view open a
 * ListSelectDialog, sets up the grid and triggers a first load. Picks from the dialog come back
 * through TimestampListener, and ToastEvent posts come through onMessageEvent; both end in
 * updateData. onResume attaches selectedDate to the header layout.
 */
package com.health.app.obvalin.view.page;


import com.health.app.obvalin.R;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseScreen;
import android.os.Bundle;
import java.util.ArrayList;
import app.dialog.ListSelectDialog;

import common.AppContext;

import app.ui.binding.AbstractListPanelBinding;
import app.ui.binding.LinearContainerBinding;

import events.ToastEvent;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import listeners.ScreenListener;

import types.RecordIds;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import app.ads.ValidatedSession;

import strings.StringDecoder;

import app.obvalin.chart.DataSyncManager;

import app.health.viewmodel.BSHistoryModel;
import core.CachedValue;

public final class BSHistoryScreen extends BaseScreen<AbstractListPanelBinding, BSHistoryModel> {
    /**
     * A one-element array of mutable property references, built once in the static initializer
     * below.
     */
    public static final KProperty<Object>[] properties;
    /**
     * Read only in onResume; if it is null or outside its window, nothing is attached to the
     * header.
     */
    public ValidatedSession selectedDate;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        delegatedProperties[0] = new MutablePropertyReference1Impl(BSHistoryScreen.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        properties = delegatedProperties;
    }

    public BSHistoryScreen() {
        // BaseScreen receives the view model class and layout, and provides the binding and
        // viewModel fields used throughout.
        super(BSHistoryModel.class, R.layout.activity_bs_history, 4);
    }

    @Override
    public final void initViews() {
        EventLogger.logEvent(StringDecoder.decode(""), EventCategory.VIEW, EventAction.OPEN, EventLabel.DEFAULT);
        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), this, StringDecoder.decode(""), new ScreenListener(this));
        // Registration lets onMessageEvent receive ToastEvent; onDestroy unregisters, so the bus
        // stops delivering to this screen once it is gone.
        EventBus.getDefault().register(this);
        View root;
        BSHistoryModel model;
        if (this.binding != null && (root = this.binding.getRoot()) != null) {
            root.setOnClickListener(v -> {
                // The measuring times to filter by, each with its record count
                BSHistoryModel current = this.viewModel;
                // With a null or empty record list, the click does nothing. The records are copied
                // into an ArrayList because putSerializable needs a Serializable value.
                if (current != null && current.records != null && !current.records.isEmpty()) {
                    ListSelectDialog dialog = new ListSelectDialog();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(StringDecoder.decode(""), new ArrayList(current.records));
                    dialog.setArguments(bundle);
                    // The chosen entry comes back through TimestampListener, which calls
                    // updateData with that entry's id.
                    dialog.listener = new TimestampListener(this);
                    dialog.show(getSupportFragmentManager(), null);
                }
            });
        }

        if (this.binding != null) {
            RecyclerView recyclerView = this.binding.itemList;
            if (recyclerView != null) {
                AppContext.getContext();
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
                model = this.viewModel;
                // If the view model is null, the grid gets no adapter.
                recyclerView.setAdapter(model != null ? model.adapter : null);
            }
        }
        model = this.viewModel;
        if (model != null) {
            // The first load passes null for both arguments, whereas the dialog path passes an id
            // and the event path passes a timestamp and position.
            model.updateData(null, null);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ToastEvent event) {
        // If nothing is stored under this key, the default RecordIds.UNSET.value is returned. The
        // stored value is read as a Number and narrowed to a long.
        CachedValue timestamp = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), RecordIds.UNSET.value);
        BSHistoryModel model = this.viewModel;

        if (model != null) {
            // Unlike the dialog path, this call also forwards the event's position.
            model.updateData(((Number) timestamp.get()).longValue(), event.position);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventLogger.logEventWithParams(EventCategory.VIEW, EventAction.OPEN, StringDecoder.decode(""), null);
        ValidatedSession date = this.selectedDate;
        if (date != null) {
            // The date is used only while isWithinWindow returns true; outside that window,
            // onResume attaches nothing.
            ValidatedSession selectedDate = date.isWithinWindow() ? date : null;
            if (selectedDate != null) {
                AbstractListPanelBinding binding = this.binding;
                if (binding != null) {
                    LinearContainerBinding adContainer = binding.headerView;
                    if (adContainer != null) {
                        LinearLayout adLayout = adContainer.containerLayout;
                        if (adLayout != null) {
                            // The attachment happens only when the binding, header view and its
                            // container layout are all present.
                            app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), selectedDate, adLayout, false);
                        }
                    }
                }
            }
        }
    }
}
