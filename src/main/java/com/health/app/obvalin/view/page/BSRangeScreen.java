/*
 * A screen that lists ranges from UnlockViewModel in a vertical SortedListAdapter and opens a
 * RangeDialog whenever the view model's enabled LiveData turns true. The back press and the
 * settings view both simply finish the screen. At setup, the count comes from the launching
 * intent, falling back to the view model's countPref. That count is stored on the model and turned
 * into a unit label for the saved-range message.
 */
package com.health.app.obvalin.view.page;

import com.health.app.obvalin.R;
import app.recycler.SortedListAdapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseScreen;

import chart.ChartMath;

import common.AppContext;

import app.ui.binding.ListBinding;

import dialog.RangeDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import listeners.RangeSelectListener;

import config.UnitSystem;

import app.model.BodyMetrics;


import strings.StringDecoder;

import app.health.viewmodel.UnlockViewModel;
import core.CachedValue;

public final class BSRangeScreen extends BaseScreen<ListBinding, UnlockViewModel> {
    public static final int rangeCode = 0;

    public BSRangeScreen() {
        super(UnlockViewModel.class, R.layout.activity_bs_range, 4);
    }

    @Override
    public final void initViews() {
        // The callback is enabled from creation and tied to this screen's lifecycle, so back
        // always finishes the screen.
        backPressedDispatcher.addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                BSRangeScreen.this.finish();
            }
        });
        if (this.binding != null) {
            RecyclerView recyclerView = this.binding.root;
            if (recyclerView != null) {
                Context context = recyclerView.getContext();
                recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
                // The adapter gets the view model itself, which may be null here.
                recyclerView.setAdapter(new SortedListAdapter(this.viewModel));
            }
        }
        if (this.binding != null) {
            View view = this.binding.ic_settings;
            if (view != null) {
                // A second way out, independent of the back callback.
                view.setOnClickListener(v -> finish());
            }
        }
        UnlockViewModel unlockViewModel = this.viewModel;
        if (unlockViewModel != null) {
            LiveData enabled = unlockViewModel.enabled;
            if (enabled != null) {
                // Opens the range dialog whenever the view model signals it
                Function1<Object, Unit> onEnabledChanged = new Function1<Object, Unit>() {
                    @Override
                    public Unit invoke(Object value) {
                        if ((Boolean) value) {
                            // Any exception while building or showing the dialog is printed rather
                            // than thrown out of the observer.
                            try {
                                UnlockViewModel model = BSRangeScreen.this.viewModel;
                                if (model != null) {
                                    BodyMetrics range = model.selectedItem;
                                    // Without a selected item, no dialog is shown even when
                                    // enabled is true.
                                    if (range != null) {
                                        int count = model.count;
                                        // The dialog reports the user's choice to this screen
                                        // through RangeSelectListener.
                                        RangeSelectListener listener = new RangeSelectListener(BSRangeScreen.this);
                                        RangeDialog dialog = new RangeDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable(StringDecoder.decode(""), range);
                                        bundle.putInt(StringDecoder.decode(""), count);
                                        dialog.setArguments(bundle);
                                        dialog.listener = listener;
                                        dialog.show(BSRangeScreen.this.getSupportFragmentManager(), null);
                                    }
                                }
                            }
                            catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return Unit.INSTANCE;
                    }
                };
                // The observer is bound to this screen's lifecycle, so it only runs while the
                // screen is active.
                enabled.observe(this, onEnabledChanged::invoke);
            }
        }
        unlockViewModel = this.viewModel;
        if (unlockViewModel != null) {
            Intent intent = this.getIntent();
            if (intent != null) {
                String key = StringDecoder.decode("");
                CachedValue countPref = unlockViewModel.countPref;
                // An intent extra overrides the preference. For example, with no extra and
                // countPref holding 3, the count becomes 3.
                int count = intent.getIntExtra(key, ((Number) countPref.get()).intValue());
                unlockViewModel.count = count;
                // The unit is derived from the count, and its label fills the placeholder in
                // bs_range_saved.
                UnitSystem sevenTab = ChartMath.unitOf(count);
                unlockViewModel.message.setValue(AppContext.getContext().getString(R.string.bs_range_saved, new Object[]{sevenTab.label()}));
            }
        }
    }
}
