/*
 * Binds a detail screen's views to a HeartNoteModel. setVariable supplies the model, marks the
 * binding dirty and schedules a rebind. executeBindings reads the model's LiveData, registers each
 * source under its own local id, and pushes the values into text, checkbox, visibility, colour bar
 * and list adapters. A later change in one of those sources arrives through onFieldChange, which
 * sets one bit of mDirtyFlags so the next pass updates only the affected views. Clicks on three
 * views go back through ClickListener into onClick, which routes them by id to the model.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import state.PressureLevel;

import app.base.Navigator;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

import java.util.List;

import strings.StringDecoder;

public final class HealthDetailBinding extends BaseReportBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @Nullable
    public final ClickListener firstClickListener;
    @NonNull
    public final AppCompatTextView labelProgress;
    @Nullable
    public final ClickListener secondClickListener;
    @NonNull
    public final AppCompatTextView titleSelected;
    @NonNull
    public final AppCompatTextView textMeasure;
    @NonNull
    public final View actionView;
    @NonNull
    public final AppCompatImageView iconProgress;
    @Nullable
    public final ClickListener thirdClickListener;
    @NonNull
    public final AppCompatTextView valueProgress;
    @NonNull
    public final AppCompatTextView valueStatus;
    /**
     * One bit per change source: 0x1 cards, 0x2 selectedStatusLive, 0x4 stepOneLive, 0x8 the
     * included binding, 0x10 stepSixLive, 0x20 historyItems, 0x40 selectedRecordLive, 0x80 the
     * view model variable and 0x100 full invalidation. It starts with every bit set until the
     * constructor's invalidateAll replaces it, and it is read and written only under this
     * binding's lock.
     */
    public long mDirtyFlags = -1L;

    static {
        // The 28 slots match the count given to mapBindings; slot 20 receives the binding of the
        // view_svga_card layout included under the view at index 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(2, new String[]{StringDecoder.decode("")}, new int[]{20}, new int[]{R.layout.view_svga_card});
        // Views that have IDs but no binding expressions, each given a fixed slot from 21 to 27 in
        // the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_chart, 21);
        sViewsWithIds.put(R.id.header_button, 22);
        sViewsWithIds.put(R.id.content_wrapper, 23);
        sViewsWithIds.put(R.id.chart_pie, 24);
        sViewsWithIds.put(R.id.extra_button, 25);
        sViewsWithIds.put(R.id.arrow_view, 26);
        sViewsWithIds.put(R.id.extra_text, 27);
    }

    public HealthDetailBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // The layout's views are mapped once and handed on to the field-initialising constructor.
        this(component, root, ViewDataBinding.mapBindings(component, root, 28, sIncludes, sViewsWithIds));
    }

    private HealthDetailBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Each slot is cast to the view type the layout holds at that index, so a layout whose
        // views don't match fails here with a ClassCastException.
        super(component, root, (AppCompatButton) bindings[19], (CheckBox) bindings[16],
                (CandleStickChart) bindings[21], (PieChart) bindings[24],
                (ConstraintLayout) bindings[13], (HealthMateSmartColorBarView) bindings[6],
                (FrameLayout) bindings[23], (LinearContainerBinding) bindings[20],
                (LinearLayout) bindings[7], (LinearLayout) bindings[10],
                (RecyclerView) bindings[18], (RecyclerView) bindings[9],
                (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[1]);

        // mapBindings has already located these views, so their tags are set back to null.
        buttonAction.setTag(null);
        checkBox.setTag(null);
        layoutContainer.setTag(null);
        colorBarView.setTag(null);
        // The included binding is registered as a child only when the include resolved to a
        // binding.
        ViewDataBinding included = includedContent;
        if (included != null) {
            this.setContainedBinding(included);
        }
        layoutLegend.setTag(null);
        layoutDetails.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        labelProgress = (AppCompatTextView) bindings[11];
        labelProgress.setTag(null);
        titleSelected = (AppCompatTextView) bindings[12];
        titleSelected.setTag(null);
        actionView = (View) bindings[17];
        actionView.setTag(null);
        ((LinearLayoutCompat) bindings[2]).setTag(null);
        valueProgress = (AppCompatTextView) bindings[3];
        valueProgress.setTag(null);
        iconProgress = (AppCompatImageView) bindings[4];
        iconProgress.setTag(null);
        valueStatus = (AppCompatTextView) bindings[5];
        valueStatus.setTag(null);
        textMeasure = (AppCompatTextView) bindings[8];
        textMeasure.setTag(null);
        listStats.setTag(null);
        listHistory.setTag(null);
        textSummary.setTag(null);
        textNote.setTag(null);
        textAction.setTag(null);

        // This lets DataBindingUtil.getBinding on the root view return this instance.
        root.setTag(R.id.dataBinding, this);
        // The ints are the ids that come back into onClick: 3 goes to buttonAction, 1 to
        // textAction and 2 to actionView, as wired in executeBindings.
        firstClickListener = new ClickListener(this, 3);
        secondClickListener = new ClickListener(this, 1);
        thirdClickListener = new ClickListener(this, 2);

        // This sets the full-invalidation bit, so the first pass binds every view and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int request, @Nullable Object value) {
        boolean handled = false;
        if (4 == request) {
            viewModel = (app.health.viewmodel.HeartNoteModel) value;
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            notifyPropertyChanged(4);
            requestRebind();
            handled = true;
        }
        return handled;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (includedContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 256L;
        }
        includedContent.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onClick(int source) {
        boolean active;
        Navigator navigator;
        app.health.viewmodel.HeartNoteModel viewModel;
        switch (source) {
            case 1:
                navigator = this.viewModel;
                active = (navigator != null);
                if (active) {
                    navigator.closeScreen(null);
                }
                return;
            case 2:
                viewModel = this.viewModel;
                active = (viewModel != null);
                if (active) {
                    // If selectedStatusLive holds null, or an item whose enabled is false, the
                    // else branch runs.
                    app.model.ListItem selected = viewModel.selectedStatusLive.getValue();
                    boolean selectedChecked = false;
                    if (selected != null && selected.enabled) {
                        selectedChecked = true;
                    }
                    if (selectedChecked) {
                        viewModel.toggleStatus();
                    } else {
                        viewModel.loadingLive.setValue(Boolean.TRUE);
                    }
                }
                return;
            case 3:
                navigator = this.viewModel;
                active = (navigator != null);
                if (active) {
                    navigator.closeScreen(null);
                }
                return;
            default:
        }
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        app.health.viewmodel.HeartNoteModel viewModel = this.viewModel;
        boolean summarySelected = false;
        String summaryNote = null;
        String summaryText = null;
        List trendItems = null;
        List cardItems = null;
        boolean legendVisible = false;
        boolean detailsVisible = false;

        int detailColor = 0;
        String detailLabel = null;
        int detailIcon = 0;

        int statusVisibility = 0;

        // 0x1f7 covers every source bit except 0x8, the included binding, which has no value to
        // read here.
        if ((0x1f7L & flags) != 0L) {
            // 0x181 combines full invalidation, a new view model and a change in cards. For
            // example, flags of 0x2 alone skip this block and leave trendItems null, but the lists
            // are then not updated either.
            if ((0x181L & flags) != 0L) {
                LiveData trendsLive = viewModel != null ? viewModel.cards : null;
                // Registering under id 0 replaces any LiveData observed earlier under that id, so
                // a new model's data is followed instead of the old one's; its changes come back
                // through onFieldChange case 0.
                updateLiveDataRegistration(0, trendsLive);
                if (trendsLive != null) {
                    trendItems = (List) trendsLive.getValue();
                }
            }
            if ((0x182L & flags) != 0L) {
                LiveData statusLive = viewModel != null ? viewModel.selectedStatusLive : null;
                updateLiveDataRegistration(1, statusLive);
                app.model.ListItem summaryItem =
                        statusLive != null ? (app.model.ListItem) statusLive.getValue() : null;
                if (summaryItem != null) {
                    // The summary text is built from the selected item's hour and minute, and the
                    // checkbox follows its enabled flag.
                    summaryText = util.ChartUtils.formatTime(summaryItem.hour, summaryItem.minute);
                    summarySelected = summaryItem.enabled;
                }
            }
            if ((0x184L & flags) != 0L) {
                LiveData legendHiddenLive = viewModel != null ? viewModel.stepOneLive : null;
                updateLiveDataRegistration(2, legendHiddenLive);
                Boolean legendHidden = legendHiddenLive != null ? (Boolean) legendHiddenLive.getValue() : null;
                // safeUnbox turns a null Boolean into false, so a missing model or a null value in
                // stepOneLive shows the legend; only an explicit true hides it.
                legendVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(legendHidden));
            }
            if ((0x190L & flags) != 0L) {
                LiveData detailsHiddenLive = viewModel != null ? viewModel.stepSixLive : null;
                updateLiveDataRegistration(4, detailsHiddenLive);
                Boolean detailsHidden = detailsHiddenLive != null ? (Boolean) detailsHiddenLive.getValue() : null;
                detailsVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(detailsHidden));
            }
            if ((0x1a0L & flags) != 0L) {
                LiveData cardsLive = viewModel != null ? viewModel.historyItems : null;
                updateLiveDataRegistration(5, cardsLive);
                if (cardsLive != null) {
                    cardItems = (List) cardsLive.getValue();
                }
            }
            // statusList is a plain list, not LiveData, so it is re-read only when the view model
            // changes or everything is invalidated.
            if ((0x180L & flags) != 0L) {
                List<app.model.ListItem> statuses = viewModel != null ? viewModel.statusList : null;
                int selectedStatusCount = statuses != null ? statuses.size() : 0;
                boolean hasSelectedStatus = selectedStatusCount > 0;
                if ((flags & 0x180L) != 0L) {
                    flags |= hasSelectedStatus ? 1024L : 512L;
                }
                // A non-empty list hides the status container and title with 8 (View.GONE), while
                // a null or empty list keeps 0 (View.VISIBLE). For a list of 3 items, the count 3
                // is greater than 0, which gives 8.
                if (hasSelectedStatus) {
                    statusVisibility = 8;
                }
            }
            if ((0x1c0L & flags) != 0L) {
                LiveData detailInfoLive = viewModel != null ? viewModel.selectedRecordLive : null;
                updateLiveDataRegistration(6, detailInfoLive);
                PressureLevel detailInfo = detailInfoLive != null ? (PressureLevel) detailInfoLive.getValue() : null;
                // When no record is selected, the colour index, icon and label stay 0, 0 and null,
                // and they are still applied below.
                if (detailInfo != null) {
                    detailColor = detailInfo.level;
                    detailLabel = detailInfo.label();
                    detailIcon = detailInfo.iconRes;
                }
            }
        }

        // Set only on the first binding pass.
        if ((0x100L & flags) != 0L) {
            AppCompatButton acceptButton = buttonAction;
            View.OnClickListener confirmListener = firstClickListener;
            acceptButton.setOnClickListener(confirmListener);
            // Each label comes from a format string filled with another string resource. None of
            // them depends on the model.
            TextViewBindingAdapter.setText(labelProgress,
                    labelProgress.getResources().getString(R.string.kind_summary,
                            labelProgress.getResources().getString(R.string.name_blood_pressure)));
            actionView.setOnClickListener(thirdClickListener);
            TextViewBindingAdapter.setText(valueProgress,
                    valueProgress.getResources().getString(R.string.kind_trend,
                            valueProgress.getResources().getString(R.string.card_name_blood_pressure)));
            TextViewBindingAdapter.setText(textMeasure,
                    textMeasure.getResources().getString(R.string.card_chart_note,
                            textMeasure.getResources().getString(R.string.name_blood_pressure)));
            textAction.setOnClickListener(secondClickListener);
        }

        if ((0x182L & flags) != 0L) {
            CompoundButtonBindingAdapter.setChecked(checkBox, summarySelected);
            TextViewBindingAdapter.setText(textSummary, summaryText);
            TextViewBindingAdapter.setText(textNote, summaryNote);
        }

        if ((0x180L & flags) != 0L) {
            layoutContainer.setVisibility(statusVisibility);
            titleSelected.setVisibility(statusVisibility);
        }

        if ((0x1c0L & flags) != 0L) {
            colorBarView.setSelectedIndex(detailColor);
            iconProgress.setImageResource(detailIcon);
            TextViewBindingAdapter.setText(valueStatus, detailLabel);
        }

        if ((0x184L & flags) != 0L) {
            CommonBindings.setVisible(layoutLegend, legendVisible);
        }
        if ((0x190L & flags) != 0L) {
            CommonBindings.setVisible(layoutDetails, detailsVisible);
        }
        if ((0x181L & flags) != 0L) {
            CommonBindings.setItems(listStats, trendItems);
        }
        if ((0x1a0L & flags) != 0L) {
            CommonBindings.setItems(listHistory, cardItems);
        }

        // The included card binding is flushed at the end of every pass, even when no flag was set
        // here.
        includedContent.executePendingBindings();
    }

    @Override
    public final boolean onFieldChange(int source, Object item, int field) {
        switch (source) {
            case 0: {
                androidx.lifecycle.MutableLiveData observer =
                        (androidx.lifecycle.MutableLiveData) item;
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1: {
                androidx.lifecycle.MutableLiveData observer =
                        (androidx.lifecycle.MutableLiveData) item;
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2: {
                androidx.lifecycle.MutableLiveData observer =
                        (androidx.lifecycle.MutableLiveData) item;
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3: {
                LinearContainerBinding coordinator =
                        (LinearContainerBinding) item;
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                androidx.lifecycle.MutableLiveData observer =
                        (androidx.lifecycle.MutableLiveData) item;
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
            case 5: {
                androidx.lifecycle.MutableLiveData observer =
                        (androidx.lifecycle.MutableLiveData) item;
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6: {
                androidx.lifecycle.MutableLiveData observer =
                        (androidx.lifecycle.MutableLiveData) item;
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            default:
                return false;
        }
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        includedContent.setLifecycleOwner(owner);
    }
}
