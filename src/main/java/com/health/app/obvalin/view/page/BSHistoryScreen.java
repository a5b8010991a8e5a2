package com.health.app.obvalin.view.page;


import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseScreen;

import common.AppContext;

import databinding.HistoryBinding;
import app.ui.binding.LinearContainerBinding;

import events.ToastEvent;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import listeners.ScreenListener;

import model.Keys;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import app.ads.ValidatedSession;

import strings.StringDecoder;

import app.obvalin.chart.DataSyncManager;

import app.health.viewmodel.BSHistoryModel;
import core.CachedValue;

public final class BSHistoryScreen extends BaseScreen<HistoryBinding, BSHistoryModel> {
    public static final KProperty<Object>[] properties;
    public ValidatedSession selectedDate;

    static {
        KProperty[] delegatedProperties = new KProperty[1];
        delegatedProperties[0] = new DktGbu_2(BSHistoryScreen.class, StringDecoder.decode(""), StringDecoder.decode(""));
        properties = delegatedProperties;
    }

    public BSHistoryScreen() {
        super(BSHistoryModel.class, 2131558436, 4);
    }

    @Override
    public final void initViews() {
        EventLogger.logEvent(StringDecoder.decode(""), EventCategory.VIEW, EventAction.OPEN, EventLabel.DEFAULT);
        DataSyncManager.sync(DataSyncManager.Holder.getInstance(), this, StringDecoder.decode(""), new ScreenListener(this));
        EventBus.getDefault().register(this);
        View root;
        BSHistoryModel model;
        if (this.binding != null && (root = this.binding.root) != null) {
            root.setOnClickListener(new com.anythink.basead.ui.H5KSG_2(this, 24));
        }

        if (this.binding != null) {
            RecyclerView recyclerView = this.binding.itemList;
            if (recyclerView != null) {
                AppContext.getContext();
                recyclerView.setLayoutManager(new GridLayoutManager(recyclerView.getContext(), 2));
                model = this.viewModel;
                recyclerView.setAdapter(model != null ? model.adapter : null);
            }
        }
        model = this.viewModel;
        if (model != null) {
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
        CachedValue timestamp = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), Keys.Defaults.TIMESTAMP);
        BSHistoryModel model = this.viewModel;

        if (model != null) {
            model.updateData(((Number) timestamp.get()).longValue(), event.position);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        EventLogger.logEventWithParams(EventCategory.VIEW, EventAction.OPEN, StringDecoder.decode(""), null);
        ValidatedSession date = this.selectedDate;
        if (date != null) {
            ValidatedSession selectedDate = date.isWithinWindow() ? date : null;
            if (selectedDate != null) {
                HistoryBinding binding = this.binding;
                if (binding != null) {
                    LinearContainerBinding adContainer = binding.mobileAdContainer;
                    if (adContainer != null) {
                        LinearLayout adLayout = adContainer.containerLayout;
                        if (adLayout != null) {
                            app.obvalin.chart.DataSyncManager.attach(app.obvalin.chart.DataSyncManager.Holder.getInstance(), selectedDate, adLayout, false);
                        }
                    }
                }
            }
        }
    }
}
