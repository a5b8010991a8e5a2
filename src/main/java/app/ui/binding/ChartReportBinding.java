/*
 * Binds a BMI report screen to a BmiResultModel. It resolves 29 view slots from the inflated
 * layout, wires three click listeners, and pushes LiveData values into a checkbox, texts, a color
 * bar, panels and two RecyclerViews. Each observed source owns one bit of mDirtyFlags.
 * setVariable, onFieldChange and invalidateAll set bits and schedule a rebind, and executeBindings
 * then snapshots the bits and refreshes only the views whose inputs changed. Clicks come back
 * through onClick with a source id and call into the same view model. The included card binding is
 * invalidated, flushed and given the lifecycle owner together with this one.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.res.Resources;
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

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;

import metrics.ImageInfo;
import app.model.BodyProfile;
import app.model.ListItem;
import strings.StringDecoder;
import app.base.Navigator;
import app.health.viewmodel.BmiResultModel;

import java.util.List;

/**
 * Most bindings write into fields inherited from ChartsBinding, such as actionButton,
 * chartContainer, leftPanel, rightPanel, listView, gridView, labelOne to labelThree, summaryView
 * and viewModel. This class adds the title, value and icon views and the click handling.
 */
public final class ChartReportBinding extends ChartsBinding implements ClickListener.ClickHandler {

    /**
     * Tells mapBindings that slot 2 contains an include whose root lands at slot 21, inflated from
     * view_svga_card.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views that have an id but no binding expression are mapped to slots 22 to 28, so mapBindings
     * still returns them in the array.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 to 0x40 track local fields 0 to 6, bit 0x80 tracks the viewModel variable, and bit
     * 0x100 marks a full invalidate. The value starts at -1, with every bit set, until the
     * constructor's invalidateAll replaces it with 0x100.
     */
    public long mDirtyFlags = -1L;

    @Nullable
    public final ClickListener clickListener1;
    @Nullable
    public final ClickListener clickListener2;
    @Nullable
    public final ClickListener clickListener3;
    @NonNull
    public final View dividerView;
    @NonNull
    public final AppCompatImageView imageIcon;
    @NonNull
    public final AppCompatTextView textHint;
    @NonNull
    public final AppCompatTextView textLeft;
    @NonNull
    public final AppCompatTextView textSubtitle;
    @NonNull
    public final AppCompatTextView textTitle;
    @NonNull
    public final AppCompatTextView textUnit;
    @NonNull
    public final AppCompatTextView textValue;

    static {
        // The 29 is the total slot count and matches the size passed to mapBindings. Slots below
        // 21 hold the tagged views, 21 holds the include, and 22 to 28 hold the id-only views.
        INCLUDES = new ViewDataBinding.IncludedLayouts(29);
        INCLUDES.setIncludes(2, new String[]{StringDecoder.decode("")}, new int[]{21}, new int[]{R.layout.view_svga_card});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bar_chart, 22);
        sViewsWithIds.put(R.id.header_button, 23);
        sViewsWithIds.put(R.id.content_wrapper, 24);
        sViewsWithIds.put(R.id.chart_pie, 25);
        sViewsWithIds.put(R.id.extra_button, 26);
        sViewsWithIds.put(R.id.arrow_view, 27);
        sViewsWithIds.put(R.id.extra_text, 28);
    }

    public ChartReportBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // mapBindings walks the view tree once and fills a 29-element array indexed by slot. The
        // private constructor then casts each slot to its view type.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, INCLUDES, sViewsWithIds));
    }

    private ChartReportBinding(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        // Each cast must match the view type the layout puts in that slot, or construction throws
        // ClassCastException.
        super(bindingComponent, view, (AppCompatButton) bindings[20], (CheckBox) bindings[17], (BarChart) bindings[22], (PieChart) bindings[25], (ConstraintLayout) bindings[14], (HealthMateSmartColorBarView) bindings[7], (FrameLayout) bindings[24],
                (LinearContainerBinding) bindings[21], (LinearLayout) bindings[8], (LinearLayout) bindings[11], (RecyclerView) bindings[19], (RecyclerView) bindings[10],
                (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[16], (AppCompatTextView) bindings[1]);
        AppCompatButton sideButton = (AppCompatButton) bindings[23];
        AppCompatButton mainButton = (AppCompatButton) bindings[20];
        AppCompatButton extraButton = (AppCompatButton) bindings[26];
        CheckBox checkBox = (CheckBox) bindings[17];
        BarChart barChart = (BarChart) bindings[22];
        PieChart pieChart = (PieChart) bindings[25];
        ConstraintLayout chartLayout = (ConstraintLayout) bindings[14];
        HealthMateSmartColorBarView colorBar = (HealthMateSmartColorBarView) bindings[7];
        FrameLayout frameLayout = (FrameLayout) bindings[24];
        LinearContainerBinding summary = (LinearContainerBinding) bindings[21];
        AppCompatImageView extraImage = (AppCompatImageView) bindings[27];
        LinearLayout leftLayout = (LinearLayout) bindings[8];
        LinearLayout rightLayout = (LinearLayout) bindings[11];
        RecyclerView listRecycler = (RecyclerView) bindings[19];
        RecyclerView gridRecycler = (RecyclerView) bindings[10];
        AppCompatTextView extraText = (AppCompatTextView) bindings[28];
        // Clears the layout tags that mapBindings used to locate the views, so those markers no
        // longer sit on the views.
        this.actionButton.setTag((Object)null);
        this.checkBox.setTag((Object)null);
        this.chartContainer.setTag((Object)null);
        this.colorBarView.setTag((Object)null);
        // Makes the included card binding a child of this binding. This step is skipped when that
        // slot held nothing.
        ViewDataBinding containedBinding = this.summaryView;
        if (containedBinding != null) {
            this.setContainedBinding(containedBinding);
        }
        this.leftPanel.setTag((Object)null);
        this.rightPanel.setTag((Object)null);
        ((LinearLayoutCompat) bindings[0]).setTag((Object)null);
        (this.textTitle = (AppCompatTextView) bindings[12]).setTag((Object)null);
        (this.textSubtitle = (AppCompatTextView) bindings[13]).setTag((Object)null);
        (this.dividerView = (View) bindings[18]).setTag((Object)null);
        ((LinearLayoutCompat) bindings[2]).setTag((Object)null);
        (this.textLeft = (AppCompatTextView) bindings[3]).setTag((Object)null);
        (this.imageIcon = (AppCompatImageView) bindings[4]).setTag((Object)null);
        (this.textValue = (AppCompatTextView) bindings[5]).setTag((Object)null);
        (this.textUnit = (AppCompatTextView) bindings[6]).setTag((Object)null);
        (this.textHint = (AppCompatTextView) bindings[9]).setTag((Object)null);
        this.listView.setTag((Object)null);
        this.gridView.setTag((Object)null);
        this.labelOne.setTag((Object)null);
        this.labelTwo.setTag((Object)null);
        this.labelThree.setTag((Object)null);
        // Stores this binding on the root view under R.id.dataBinding, which is where
        // DataBindingUtil.getBinding looks it up.
        view.setTag(R.id.dataBinding, (Object)this);
        // Each listener carries a source id that onClick switches on. Id 3 goes on the action
        // button, id 2 on the divider, and id 1 on labelThree, as wired in executeBindings. The
        // listeners are created before invalidateAll so the first binding pass has them ready to
        // attach.
        this.clickListener1 = new ClickListener(this, 3);
        this.clickListener2 = new ClickListener(this, 1);
        this.clickListener3 = new ClickListener(this, 2);
        // Sets only the 0x100 bit and schedules the first executeBindings, which binds the fixed
        // texts and listeners together with every data section.
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        if (4 == variableId) {
            this.viewModel = (BmiResultModel) variable;
            synchronized (this) {
                // Every section mask includes bit 0x80, so a new view model re-reads every
                // LiveData and moves each observer onto the new instances.
                this.mDirtyFlags |= 0x80L;
            }
            this.notifyPropertyChanged(4);
            this.requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.summaryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This assigns the value rather than OR-ing it in, but 0x100 is in every section mask,
            // so every section still runs. The included binding is invalidated too, so both
            // refresh on the next pass.
            this.mDirtyFlags = 256L;
        }
        this.summaryView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 2: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 3: {
                final LinearContainerBinding includedRecord = (LinearContainerBinding) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 4: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 5: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x20L;
                    return true;
                }
            }
            case 6: {
                final androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x40L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    @Override
    public final void onClick(final int sourceId) {
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    final Navigator screenModel = this.viewModel;
                    if (screenModel != null) {
                        screenModel.closeScreen(null);
                    }
                }
            }
            else {
                final BmiResultModel resultModel = this.viewModel;
                if (resultModel != null) {
                    // Reads the LiveData value directly, so the decision uses the latest record
                    // even if executeBindings has not run since that record changed.
                    final ListItem listItem = resultModel.currentRecord.getValue();
                    if (listItem != null && listItem.enabled) {
                        resultModel.toggleMeasurement();
                    }
                    else {
                        resultModel.hasData.setValue(Boolean.TRUE);
                    }
                }
            }
        }
        else {
            final Navigator screenModel = this.viewModel;
            if (screenModel != null) {
                screenModel.closeScreen(null);
            }
        }
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so every section in this pass works from the same model even if
        // setVariable replaces it part way through.
        final BmiResultModel viewModel = this.viewModel;
        boolean leftVisible;
        String value;
        boolean highlighted;
        int visibility;
        int categoryIndex;
        String unitText;
        String label;
        int iconRes;
        String categoryText;
        List list;
        List list2;
        boolean chartVisible;
        // 0x1F7 covers every section bit plus 0x80 and 0x100 but not 0x8, so a change in the
        // included binding alone skips every value read.
        if ((mDirtyFlags & 0x1F7L) != 0x0L) {
            if ((mDirtyFlags & 0x181L) != 0x0L) {
                LiveData liveData;
                if (viewModel != null) {
                    liveData = viewModel.cards;
                }
                else {
                    liveData = null;
                }
                // Re-registers slot 0 against the current model's LiveData. Passing null when
                // there is no model drops the old observer, so a replaced model stops driving this
                // binding.
                this.updateLiveDataRegistration(0, liveData);
                if (liveData != null) {
                    list = (List) liveData.getValue();
                }
                else {
                    list = null;
                }
            }
            else {
                list = null;
            }
            if ((mDirtyFlags & 0x182L) != 0x0L) {
                LiveData liveData1;
                if (viewModel != null) {
                    liveData1 = viewModel.stepTwoLive;
                }
                else {
                    liveData1 = null;
                }
                this.updateLiveDataRegistration(1, liveData1);
                // The flag is inverted: a null or false stepTwoLive value gives true, and a true
                // value gives false. chartVisible follows the same rule with stepSevenLive.
                leftVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        liveData1 != null ? (Boolean) liveData1.getValue() : null));
            }
            else {
                leftVisible = false;
            }
            if ((mDirtyFlags & 0x184L) != 0x0L) {
                LiveData liveData2;
                if (viewModel != null) {
                    liveData2 = viewModel.currentRecord;
                }
                else {
                    liveData2 = null;
                }
                this.updateLiveDataRegistration(2, liveData2);
                ListItem listItem;
                if (liveData2 != null) {
                    listItem = (ListItem) liveData2.getValue();
                }
                else {
                    listItem = null;
                }
                if (listItem != null) {
                    // value is null on every path, so labelTwo's text is cleared whenever this
                    // section runs.
                    value = null;
                    // The label comes from the record's hour and minute through
                    // ChartUtils.formatTime. highlighted mirrors enabled, the same flag onClick
                    // checks for source 2.
                    label = util.ChartUtils.formatTime(listItem.hour, listItem.minute);
                    highlighted = listItem.enabled;
                }
                else {
                    value = null;
                    label = null;
                    highlighted = false;
                }
            }
            else {
                value = null;
                label = null;
                highlighted = false;
            }
            // measurements is a plain List, not LiveData, so nothing observes it. Its size is only
            // rechecked when the view model is set or everything is invalidated.
            if ((mDirtyFlags & 0x180L) != 0x0L) {
                List<ListItem> measurements;
                if (viewModel != null) {
                    measurements = viewModel.measurements;
                }
                else {
                    measurements = null;
                }
                // A null list counts as size 0, so it is treated the same as an empty list.
                final boolean hasMeasurements = ((measurements != null) ? measurements.size() : 0) > 0;
                if ((mDirtyFlags & 0x180L) != 0x0L) {
                    long n5;
                    if (hasMeasurements) {
                        n5 = 1024L;
                    }
                    else {
                        n5 = 512L;
                    }
                    mDirtyFlags |= n5;
                }
                // 8 is View.GONE and 0 is View.VISIBLE. So one or more measurements hides
                // chartContainer and textSubtitle, and zero measurements shows them.
                if (hasMeasurements) {
                    visibility = 8;
                }
                else {
                    visibility = 0;
                }
            }
            else {
                visibility = 0;
            }
            if ((mDirtyFlags & 0x190L) != 0x0L) {
                LiveData liveData3;
                if (viewModel != null) {
                    liveData3 = viewModel.historyItems;
                }
                else {
                    liveData3 = null;
                }
                this.updateLiveDataRegistration(4, liveData3);
                if (liveData3 != null) {
                    list2 = (List) liveData3.getValue();
                }
                else {
                    list2 = null;
                }
            }
            else {
                list2 = null;
            }
            if ((mDirtyFlags & 0x1A0L) != 0x0L) {
                LiveData liveData4;
                if (viewModel != null) {
                    liveData4 = viewModel.selectedBmi;
                }
                else {
                    liveData4 = null;
                }
                this.updateLiveDataRegistration(5, liveData4);
                BodyProfile bodyProfile;
                if (liveData4 != null) {
                    bodyProfile = (BodyProfile) liveData4.getValue();
                }
                else {
                    bodyProfile = null;
                }
                ImageInfo bmiCategory;
                float bmi;
                // A null profile gives bmi 0.0, categoryIndex 0, no category and therefore no text
                // and icon resource 0.
                if (bodyProfile != null) {
                    categoryIndex = bodyProfile.categoryIndex();
                    bmiCategory = bodyProfile.bmiCategory();
                    bmi = bodyProfile.bmi();
                }
                else {
                    bmi = 0.0F;
                    bmiCategory = null;
                    categoryIndex = 0;
                }
                if (bmiCategory != null) {
                    categoryText = bmiCategory.label();
                    iconRes = bmiCategory.iconRes();
                }
                else {
                    categoryText = null;
                    iconRes = 0;
                }
                // String.valueOf keeps the float's default form. For example, bmi 22.5f fills the
                // bmi_value_unit format as 22.5, and a missing profile fills it as 0.0.
                final String value2 = String.valueOf(bmi);
                unitText = this.textUnit.getResources().getString(R.string.bmi_value_unit, new Object[] { value2 });
            }
            else {
                unitText = null;
                categoryText = null;
                categoryIndex = 0;
                iconRes = 0;
            }
            if ((mDirtyFlags & 0x1C0L) != 0x0L) {
                LiveData liveData5;
                if (viewModel != null) {
                    liveData5 = viewModel.stepSevenLive;
                }
                else {
                    liveData5 = null;
                }
                this.updateLiveDataRegistration(6, liveData5);
                chartVisible = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(
                        liveData5 != null ? (Boolean) liveData5.getValue() : null));
            }
            else {
                chartVisible = false;
            }
        }
        else {
            list = null;
            label = null;
            categoryText = null;
            list2 = null;
            unitText = null;
            value = null;
            chartVisible = false;
            leftVisible = false;
            visibility = 0;
            categoryIndex = 0;
            highlighted = false;
            iconRes = 0;
        }
        // Fixed texts and click listeners, bound only after invalidateAll()
        if ((mDirtyFlags & 0x100L) != 0x0L) {
            this.actionButton.setOnClickListener(this.clickListener1);
            AppCompatTextView titleView = this.textTitle;
            Resources resources = titleView.getResources();
            Object[] args = new Object[1];
            // Each fixed text formats its template (kind_summary, kind_trend or card_chart_note)
            // with the card_name_bmi string, both resolved from the target view's own resources.
            args[0] = this.textTitle.getResources().getString(R.string.card_name_bmi);
            TextViewBindingAdapter.setText(titleView, resources.getString(R.string.kind_summary, args));
            this.dividerView.setOnClickListener(this.clickListener3);
            AppCompatTextView leftView = this.textLeft;
            TextViewBindingAdapter.setText(leftView,
                    leftView.getResources().getString(R.string.kind_trend, this.textLeft.getResources().getString(R.string.card_name_bmi)));
            AppCompatTextView hintView = this.textHint;
            TextViewBindingAdapter.setText(hintView,
                    hintView.getResources().getString(R.string.card_chart_note, this.textHint.getResources().getString(R.string.card_name_bmi)));
            this.labelThree.setOnClickListener(this.clickListener2);
        }
        // Views are written only after every value is computed, and each block reuses its
        // section's mask, so views whose inputs did not change keep their last values.
        if ((mDirtyFlags & 0x184L) != 0x0L) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, highlighted);
            TextViewBindingAdapter.setText(this.labelOne, label);
            TextViewBindingAdapter.setText(this.labelTwo, value);
        }
        if ((mDirtyFlags & 0x180L) != 0x0L) {
            // Both views share one visibility, so they always appear or disappear together.
            this.chartContainer.setVisibility(visibility);
            this.textSubtitle.setVisibility(visibility);
        }
        if ((mDirtyFlags & 0x1A0L) != 0x0L) {
            this.colorBarView.setSelectedIndex(categoryIndex);
            this.imageIcon.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.textValue, categoryText);
            TextViewBindingAdapter.setText(this.textUnit, unitText);
        }
        if ((mDirtyFlags & 0x182L) != 0x0L) {
            CommonBindings.setVisible(this.leftPanel, leftVisible);
        }
        if ((mDirtyFlags & 0x1C0L) != 0x0L) {
            CommonBindings.setVisible(this.rightPanel, chartVisible);
        }
        if ((mDirtyFlags & 0x181L) != 0x0L) {
            // Each list is passed exactly as read from its LiveData, which is null when there is
            // no model or no value yet.
            CommonBindings.setItems(this.listView, list);
        }
        if ((mDirtyFlags & 0x190L) != 0x0L) {
            CommonBindings.setItems(this.gridView, list2);
        }
        // Runs on every pass, after this binding's own views are written, so the included card
        // applies its pending changes in the same pass.
        this.summaryView.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(@Nullable final LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.summaryView.setLifecycleOwner(lifecycleOwner);
    }
}
