/*
 * Binds a HealthRecordModel to a report detail layout of 36 mapped views, one of them a nested
 * LinearContainerBinding, and records which inputs changed as bits in mDirtyFlags. LiveData change
 * callbacks and setVariable set bits and request a rebind. executeBindings then snapshots and
 * clears the bits, reads only the model values whose bits are set, and pushes text, visibility,
 * checked state, list items and a color bar index to the views. Bit 1024 marks a full refresh and
 * also installs the three ClickListener instances, whose ids route taps through onClick to model
 * methods. The nested binding is invalidated, checked for pending work, run and given the
 * lifecycle owner together with this one.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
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
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.tabs.TabLayout;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

import java.util.List;

import ui.LegendType;
import app.health.viewmodel.HealthRecordModel;
import app.health.viewmodel.HomeViewModel;
import app.model.DetailItem;
import app.model.ListItem;

/**
 * ClickHandler lets the ClickListener instances created in the constructor call back into onClick,
 * each with its own id.
 */
public final class ReportDetailBinding extends TabbedChartBinding implements ClickListener.ClickHandler {

    /**
     * Describes the included layouts among the 36 binding slots; mapBindings reads it to build the
     * nested binding.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expressions to their slots in the bindings array, here
     * slots 23 to 35.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 36 is the total slot count and must match the count passed to mapBindings in the public
        // constructor.
        INCLUDES = new IncludedLayouts(36);
        // Registers one include under the view in slot 2 and places its binding in slot 22 with
        // layout view_svga_card; slot 22 is the one the constructor casts to
        // LinearContainerBinding.
        INCLUDES.setIncludes(2, new String[]{strings.StringDecoder.decode("")}, new int[]{22}, new int[]{R.layout.view_svga_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.empty_layout_2, 23);
        sViewsWithIds.put(R.id.bar_chart, 24);
        sViewsWithIds.put(R.id.dots_layout_2, 25);
        sViewsWithIds.put(R.id.helper_text, 26);
        sViewsWithIds.put(R.id.note_text, 27);
        sViewsWithIds.put(R.id.hint_text, 28);
        sViewsWithIds.put(R.id.header_button, 29);
        sViewsWithIds.put(R.id.content_wrapper, 30);
        sViewsWithIds.put(R.id.tab_layout, 31);
        sViewsWithIds.put(R.id.pager_2, 32);
        sViewsWithIds.put(R.id.extra_button, 33);
        sViewsWithIds.put(R.id.arrow_view, 34);
        sViewsWithIds.put(R.id.extra_text, 35);
    }

    @NonNull
    public final AppCompatTextView labelTotalText;
    @NonNull
    public final AppCompatTextView labelAverageText;
    @NonNull
    public final AppCompatTextView valueBadgeText;
    @NonNull
    public final View dividerView;
    @Nullable
    public final ClickListener onPagerClick;
    @NonNull
    public final AppCompatTextView labelPeakText;
    @NonNull
    public final AppCompatImageView statusIcon;
    @NonNull
    public final AppCompatTextView statusText;
    @Nullable
    public final ClickListener onShareClick;
    @Nullable
    public final ClickListener onCardClick;
    /**
     * Holds one bit per tracked input: bits 1 to 256 follow local field ids 0 to 8, 512 marks a
     * new viewModel and 1024 a full refresh. It starts at -1 (all bits set) until the
     * constructor's invalidateAll sets it to exactly 1024. All reads and writes hold the lock on
     * this.
     */
    public long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree once and collects every slot, then hands the array to
     * the private constructor.
     */
    public ReportDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, INCLUDES, sViewsWithIds));
    }

    private ReportDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root, final Object[] bindings) {
        // Slot numbers must agree with INCLUDES and sViewsWithIds; a wrong index either throws
        // ClassCastException or silently binds a different view of the same type.
        super(bindingComponent, root, (AppCompatButton) bindings[21], (CheckBox) bindings[18], (BarChart) bindings[24], (ConstraintLayout) bindings[15],
            (HealthMateSmartColorBarView) bindings[6], (LinearContainerBinding) bindings[22], (LinearLayout) bindings[10],
            (LinearLayout) bindings[12], (RecyclerView) bindings[20], (TabLayout) bindings[31],
            (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[16],
            (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[1], (ViewPager2) bindings[32]);
        final AppCompatButton headerButton = (AppCompatButton) bindings[29];
        final AppCompatButton shareButton = (AppCompatButton) bindings[33];
        final LinearLayout dotsLayout = (LinearLayout) bindings[25];
        final LinearLayout emptyLayout = (LinearLayout) bindings[23];
        final ConstraintLayout topPanel = (ConstraintLayout) bindings[30];
        final AppCompatImageView closeIcon = (AppCompatImageView) bindings[34];
        final AppCompatTextView footerText = (AppCompatTextView) bindings[35];
        final AppCompatTextView helperText = (AppCompatTextView) bindings[26];
        final AppCompatTextView noteText = (AppCompatTextView) bindings[27];
        final AppCompatTextView hintText = (AppCompatTextView) bindings[28];
        // Clears the tags that mapBindings used to find each view, so the views keep no binding
        // markers.
        actionButton.setTag(null);
        checkBox.setTag(null);
        contentLayout.setTag(null);
        colorBarView.setTag(null);
        // Registers the included binding as contained by this one; the null check skips this when
        // slot 22 held nothing.
        if (summaryView != null) {
            this.setContainedBinding(summaryView);
        }
        topPanel.setTag(null);
        bottomPanel.setTag(null);
        ((LinearLayoutCompat) bindings[0]).setTag(null);
        labelTotalText = (AppCompatTextView) bindings[11];
        labelTotalText.setTag(null);
        labelAverageText = (AppCompatTextView) bindings[13];
        labelAverageText.setTag(null);
        valueBadgeText = (AppCompatTextView) bindings[14];
        valueBadgeText.setTag(null);
        dividerView = (View) bindings[19];
        dividerView.setTag(null);
        ((LinearLayoutCompat) bindings[2]).setTag(null);
        labelPeakText = (AppCompatTextView) bindings[3];
        labelPeakText.setTag(null);
        statusIcon = (AppCompatImageView) bindings[4];
        statusIcon.setTag(null);
        statusText = (AppCompatTextView) bindings[5];
        statusText.setTag(null);
        recyclerView.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        labelOne.setTag(null);
        labelTwo.setTag(null);
        labelThree.setTag(null);
        footerView.setTag(null);
        // Storing this under R.id.dataBinding lets the root view be mapped back to its binding
        // object.
        root.setTag(R.id.dataBinding, this);
        // Ids 1 to 3 are the sourceId values that onClick switches on. A full refresh wires 1 to
        // footerView, 2 to dividerView and 3 to actionButton.
        onPagerClick = new ClickListener(this, 1);
        onShareClick = new ClickListener(this, 3);
        onCardClick = new ClickListener(this, 2);
        // Must come last: it sets bit 1024 and requests a rebind, and that rebind reads the click
        // listeners and fields assigned above.
        invalidateAll();
    }

    /**
     * Accepts only variable id 4 and casts it to HealthRecordModel; any other id returns false so
     * the caller knows it was ignored, and a value of another type throws ClassCastException. Bit
     * 512 makes every model-derived group recompute on the next pass, since every group mask
     * includes 512.
     */
    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        boolean variableSet = true;
        if (4 == variableId) {
            viewModel = (HealthRecordModel) variable;
            synchronized (this) {
                mDirtyFlags |= 512;
            }
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Reports pending work if any bit of this binding is set or the nested binding has work of its
     * own, so a caller waiting for a settled view covers both.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces the flags rather than combining them. 1024 alone is enough because every group mask
     * in executeBindings includes it, so all views are rebound. The nested binding is invalidated
     * as well.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1024;
        }
        summaryView.invalidateAll();
        requestRebind();
    }

    /**
     * Routes an observer callback by the local field id given to updateLiveDataRegistration, from
     * 0 for cards to 8 for selectedItem, with 3 for the nested binding. Unknown local ids return
     * false, meaning no rebind is needed.
     */
    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCards((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelCurrentRecord((MutableLiveData) object, fieldId);
            case 2:
                return onChangeViewModelRangeValue((MutableLiveData) object, fieldId);
            case 3:
                return onChangeSummaryView((LinearContainerBinding) object, fieldId);
            case 4:
                return onChangeViewModelEmptyState((MutableLiveData) object, fieldId);
            case 5:
                return onChangeViewModelPulseValue((MutableLiveData) object, fieldId);
            case 6:
                return onChangeViewModelLoadingState((MutableLiveData) object, fieldId);
            case 7:
                return onChangeViewModelDiaValue((MutableLiveData) object, fieldId);
            case 8:
                return onChangeViewModelSelectedItem((MutableLiveData) object, fieldId);
        }
        return false;
    }

    /**
     * A null viewModel turns every branch into a no-op, and unknown source ids are ignored.
     */
    @Override
    public final void onClick(final int sourceId) {
        switch (sourceId) {
            // Source 1, wired to footerView, closes the screen with a null argument.
            case 1: {
                final HomeViewModel homeViewModel = viewModel;
                if (homeViewModel != null) {
                    homeViewModel.closeScreen(null);
                }
                break;
            }
            // Source 2, wired to dividerView, toggles the measurement only when the current record
            // exists and is enabled. With no record or a disabled one it sets hasData to true
            // instead.
            case 2: {
                final HealthRecordModel recordModel = viewModel;
                if (recordModel != null) {
                    final ListItem listItem = recordModel.currentRecord.getValue();
                    if (listItem != null && listItem.enabled) {
                        recordModel.toggleMeasurement();
                    } else {
                        recordModel.hasData.setValue(Boolean.TRUE);
                    }
                }
                break;
            }
            // Source 3, wired to actionButton, finishes the page with true.
            case 3: {
                final HomeViewModel homeViewModel = viewModel;
                if (homeViewModel != null) {
                    homeViewModel.finishPage(true);
                }
                break;
            }
        }
    }

    /**
     * Runs one pass. It snapshots and clears the bits under the lock, so a change that arrives
     * during the pass sets fresh bits and schedules another pass instead of being lost. It then
     * computes each value only when its own bit, 512 or 1024 is set, and finally writes only the
     * views whose groups are dirty. Values left at their defaults (null, 0, false) are what a view
     * receives when the model or its LiveData is null.
     */
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final HealthRecordModel viewModel = this.viewModel;
        String statusLabel = null;
        int viewModelMeasurementsSizeIntegerGreaterThan0 = 0;
        boolean viewModelCurrentRecordIsShowInMeasurement = false;
        boolean notViewModelEmptyState = false;
        boolean notViewModelLoadingState = false;
        int levelIcon = 0;
        String viewModelRangeValueString = null;
        String viewModelCurrentRecordLabel = null;
        String viewModelCurrentRecordItemType = null;
        int colorBarPosition = 0;
        String viewModelDiaValueString = null;
        String viewModelPulseValueString = null;
        List viewModelCardsValue = null;
        // 2039 is every bit except 8, the nested binding's bit, which needs no model reads.
        if ((dirtyFlags & 2039) != 0) {
            // Each group mask is its own bit plus 1536 (512 and 1024), so for cards it is 1 + 1536
            // = 1537. Registering a null LiveData drops the old observer in that slot, so
            // replacing the model also moves the subscriptions.
            if ((dirtyFlags & 1537) != 0) {
                {
                    final LiveData viewModelCards = viewModel != null ? viewModel.cards : null;
                    updateLiveDataRegistration(0, viewModelCards);

                    if (viewModelCards != null) {
                        // read viewModel.cards.getValue()
                        viewModelCardsValue = (List) viewModelCards.getValue();
                    }
                }
            }
            // measurements is a plain list, not LiveData, so it has no bit of its own and is read
            // again only on a new viewModel or a full refresh. A null list counts as size 0, which
            // gives 0 (VISIBLE).
            if ((dirtyFlags & 1536) != 0) {
                {
                    final List<ListItem> viewModelMeasurements = viewModel != null ? viewModel.measurements : null;

                    final boolean viewModelMeasurementsIntegerGreaterThan0 = (viewModelMeasurements != null ? viewModelMeasurements.size() : 0) > 0;
                    if ((dirtyFlags & 1536) != 0) {
                        if (viewModelMeasurementsIntegerGreaterThan0) {
                            dirtyFlags |= 4096;
                        } else {
                            dirtyFlags |= 2048;
                        }
                    }

                    // hidden (GONE) while there are measurements
                    viewModelMeasurementsSizeIntegerGreaterThan0 = viewModelMeasurementsIntegerGreaterThan0 ? 8 : 0;
                }
            }
            if ((dirtyFlags & 1538) != 0) {
                {
                    final LiveData viewModelCurrentRecord = viewModel != null ? viewModel.currentRecord : null;
                    updateLiveDataRegistration(1, viewModelCurrentRecord);

                    ListItem viewModelCurrentRecordListItem = viewModelCurrentRecord != null ? (ListItem) viewModelCurrentRecord.getValue() : null;
                    // With no current record the time label stays null and the check box is bound
                    // unchecked.
                    if (viewModelCurrentRecordListItem != null) {
                        // The label is formatted from the record's hour and minute fields.
                        viewModelCurrentRecordLabel = util.ChartUtils.formatTime(viewModelCurrentRecordListItem.hour, viewModelCurrentRecordListItem.minute);
                        viewModelCurrentRecordIsShowInMeasurement = viewModelCurrentRecordListItem.enabled;
                    }
                }
            }
            if ((dirtyFlags & 1540) != 0) {
                {
                    final LiveData viewModelRangeValue = viewModel != null ? viewModel.rangeValue : null;
                    updateLiveDataRegistration(2, viewModelRangeValue);

                    // safeUnbox turns a null Integer into 0, so a missing range value shows the
                    // text 0 rather than null.
                    Integer viewModelRangeValueInteger2 = viewModelRangeValue != null ? (Integer) viewModelRangeValue.getValue() : null;
                    // read viewModel.rangeValue.getValue()
                    viewModelRangeValueString = String.valueOf(ViewDataBinding.safeUnbox(viewModelRangeValueInteger2));
                }
            }
            if ((dirtyFlags & 1552) != 0) {
                {
                    final LiveData viewModelEmptyState = viewModel != null ? viewModel.stepThreeLive : null;
                    updateLiveDataRegistration(4, viewModelEmptyState);

                    Boolean viewModelEmptyStateBoolean = viewModelEmptyState != null ? (Boolean) viewModelEmptyState.getValue() : null;
                    // safeUnbox maps a null Boolean to false, so a missing stepThreeLive value or
                    // LiveData gives true here, the same result as an explicit false; only an
                    // explicit true makes this false.
                    notViewModelEmptyState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelEmptyStateBoolean));
                }
            }
            if ((dirtyFlags & 1568) != 0) {
                {
                    // Like the range value, a null pulse value is shown as 0; the dia value below
                    // follows the same rule.
                    final LiveData viewModelPulseValue = viewModel != null ? viewModel.pulseValue : null;
                    updateLiveDataRegistration(5, viewModelPulseValue);

                    Integer viewModelPulseValueInteger2 = viewModelPulseValue != null ? (Integer) viewModelPulseValue.getValue() : null;
                    // read viewModel.pulseValue.getValue()
                    viewModelPulseValueString = String.valueOf(ViewDataBinding.safeUnbox(viewModelPulseValueInteger2));
                }
            }
            if ((dirtyFlags & 1600) != 0) {
                {
                    final LiveData viewModelLoadingState = viewModel != null ? viewModel.stepEightLive : null;
                    updateLiveDataRegistration(6, viewModelLoadingState);

                    Boolean viewModelLoadingStateBoolean2 = viewModelLoadingState != null ? (Boolean) viewModelLoadingState.getValue() : null;
                    // Applies the same inversion to stepEightLive: a null value reads as false, so
                    // this becomes true and drives bottomPanel.
                    notViewModelLoadingState = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelLoadingStateBoolean2));
                }
            }
            if ((dirtyFlags & 1664) != 0) {
                {
                    final LiveData viewModelDiaValue = viewModel != null ? viewModel.diaValue : null;
                    updateLiveDataRegistration(7, viewModelDiaValue);

                    Integer viewModelDiaValueInteger2 = viewModelDiaValue != null ? (Integer) viewModelDiaValue.getValue() : null;
                    // read viewModel.diaValue.getValue()
                    viewModelDiaValueString = String.valueOf(ViewDataBinding.safeUnbox(viewModelDiaValueInteger2));
                }
            }
            // Reads the selected item's level to pick the color bar index, the icon and the label.
            // Without an item these stay at 0, 0 and null.
            if ((dirtyFlags & 1792) != 0) {
                {
                    final LiveData selectedItem = viewModel != null ? viewModel.selectedItem : null;
                    updateLiveDataRegistration(8, selectedItem);

                    DetailItem detailItem = selectedItem != null ? (DetailItem) selectedItem.getValue() : null;
                    LegendType detailItemLevel = null;
                    if (detailItem != null) {
                        // getLevel() is dereferenced directly, so it must return a non-null level
                        // here. SLOW leaves index 0, NORMAL gives 1, ELEVATED 2 and FAST 3, and
                        // any other id also leaves 0; for example, a NORMAL item selects segment
                        // 1.
                        final int detailItemLevelVisualType = detailItem.getLevel().id;

                        // Maps the level to the highlighted segment of the color bar.
                        final boolean detailItemLevelInFirstSegment =
                            detailItemLevelVisualType == LegendType.SLOW.id ||
                                detailItemLevelVisualType == LegendType.SLOW.id;
                        if (!detailItemLevelInFirstSegment) {
                            final boolean detailItemLevelInSecondSegment = detailItemLevelVisualType == LegendType.NORMAL.id ||
                                detailItemLevelVisualType == LegendType.NORMAL.id;
                            if (detailItemLevelInSecondSegment) {
                                colorBarPosition = 1;
                            } else {
                                final boolean detailItemLevelInThirdSegment = detailItemLevelVisualType == LegendType.ELEVATED.id;
                                if (detailItemLevelInThirdSegment) {
                                    colorBarPosition = 2;
                                } else {
                                    final boolean detailItemLevelInFourthSegment = detailItemLevelVisualType == LegendType.FAST.id ||
                                        detailItemLevelVisualType == LegendType.FAST.id;
                                    if (detailItemLevelInFourthSegment) {
                                        colorBarPosition = 3;
                                    }
                                }
                            }
                        }

                        detailItemLevel = detailItem.getLevel();
                    }
                    // The icon and label come from the same level object that set the bar index.
                    if (detailItemLevel != null) {
                        levelIcon = detailItemLevel.iconRes;
                        statusLabel = detailItemLevel.label();
                    }
                }
            }
        }
        // Runs only on a full refresh. The click listeners and the three labels do not depend on
        // the model; each label is formatted from a string resource with the heart rate card name
        // as its argument.
        if ((dirtyFlags & 1024) != 0) {
            actionButton.setOnClickListener(onShareClick);
            TextViewBindingAdapter.setText(labelTotalText, labelTotalText.getResources().getString(R.string.card_chart_note, labelTotalText.getResources().getString(R.string.card_name_heart_rate)));
            TextViewBindingAdapter.setText(labelAverageText, labelAverageText.getResources().getString(R.string.kind_summary, labelAverageText.getResources().getString(R.string.card_name_heart_rate)));
            dividerView.setOnClickListener(onCardClick);
            TextViewBindingAdapter.setText(labelPeakText, labelPeakText.getResources().getString(R.string.kind_trend, labelPeakText.getResources().getString(R.string.card_name_heart_rate)));
            footerView.setOnClickListener(onPagerClick);
        }
        // Bound on a current-record change, a new model or a full refresh. labelTwo receives
        // viewModelCurrentRecordItemType as it stands at this point.
        if ((dirtyFlags & 1538) != 0) {
            CompoundButtonBindingAdapter.setChecked(checkBox, viewModelCurrentRecordIsShowInMeasurement);
            TextViewBindingAdapter.setText(labelTwo, viewModelCurrentRecordItemType);
            TextViewBindingAdapter.setText(labelThree, viewModelCurrentRecordLabel);
        }
        // contentLayout and valueBadgeText share one visibility value, so they are hidden and
        // shown together.
        if ((dirtyFlags & 1536) != 0) {
            contentLayout.setVisibility(viewModelMeasurementsSizeIntegerGreaterThan0);
            valueBadgeText.setVisibility(viewModelMeasurementsSizeIntegerGreaterThan0);
        }
        // The bar index, icon and label are written together from the same selected item.
        if ((dirtyFlags & 1792) != 0) {
            colorBarView.setSelectedIndex(colorBarPosition);
            statusIcon.setImageResource(levelIcon);
            TextViewBindingAdapter.setText(statusText, statusLabel);
        }
        if ((dirtyFlags & 1552) != 0) {
            CommonBindings.setVisible(topPanel, notViewModelEmptyState);
        }
        if ((dirtyFlags & 1600) != 0) {
            CommonBindings.setVisible(bottomPanel, notViewModelLoadingState);
        }
        // The cards list is passed to the recycler view exactly as read, which is null when the
        // model or its LiveData is missing.
        if ((dirtyFlags & 1537) != 0) {
            CommonBindings.setItems(recyclerView, viewModelCardsValue);
        }
        if ((dirtyFlags & 1664) != 0) {
            TextViewBindingAdapter.setText(titleView, viewModelDiaValueString);
        }
        if ((dirtyFlags & 1568) != 0) {
            TextViewBindingAdapter.setText(subtitleView, viewModelPulseValueString);
        }
        if ((dirtyFlags & 1540) != 0) {
            TextViewBindingAdapter.setText(labelOne, viewModelRangeValueString);
        }
        // The nested binding runs on every pass, whatever bits were set, after this binding's own
        // views.
        summaryView.executePendingBindings();
    }

    /**
     * Each of these handlers serves one local field id and turns a whole-object change (fieldId 0)
     * into its own bit, from 1 for cards to 256 for selectedItem. Any other field id returns false
     * and leaves the flags unchanged.
     */
    private boolean onChangeViewModelCards(MutableLiveData viewModelCards, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelCurrentRecord(MutableLiveData viewModelCurrentRecord, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 2;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelRangeValue(MutableLiveData viewModelRangeValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 4;
                }
                return true;
        }
        return false;
    }

    /**
     * The nested binding's bit 8 falls outside the 2039 mask, so setting it triggers no model
     * reads in executeBindings.
     */
    private boolean onChangeSummaryView(LinearContainerBinding summaryView, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 8;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelEmptyState(MutableLiveData viewModelEmptyState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 16;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelPulseValue(MutableLiveData viewModelPulseValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 32;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelLoadingState(MutableLiveData viewModelLoadingState, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 64;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelDiaValue(MutableLiveData viewModelDiaValue, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 128;
                }
                return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedItem(MutableLiveData viewModelSelectedItem, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 256;
                }
                return true;
        }
        return false;
    }

    /**
     * Forwards the owner to the nested binding so that its LiveData observers follow the same
     * lifecycle as this binding's.
     */
    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        summaryView.setLifecycleOwner(lifecycleOwner);
    }
}
