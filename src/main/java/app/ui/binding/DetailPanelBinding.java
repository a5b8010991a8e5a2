/*
 * Binds a record detail panel to a BsRecordModel. Six LiveData fields of the model and the
 * included header binding each have a local field id, and a change to any of them sets one bit in
 * mDirtyFlags. executeBindings takes and clears those bits, reads only the affected LiveData, and
 * writes the text views, the color bar and the visibilities. Five ClickListeners carry ids 1 to 5
 * into onClick, which closes or asks to discard, shows trend info, switches the unit, opens the
 * range screen, or saves. Text typed into editField goes back into valueLiveData.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;
import com.health.app.obvalin.libs.aide.view.HealthMateSmartColorBarView;
import com.health.app.obvalin.view.page.BSRangeScreen;

import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import app.model.BodyMetrics;
import app.model.BsRecord;
import app.base.Navigator;
import strings.StringDecoder;
import chart.BsLevel;
import uistate.ScreenEvent;
import config.UnitSystem;
import app.health.viewmodel.BsRecordModel;

/**
 * ClickHandler lets the five ClickListener objects call back into onClick with their own id.
 */
public final class DetailPanelBinding extends MarqueeColorBarBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * A view with no id of its own, held only here. It shows the error text and is hidden when
     * that text is empty.
     */
    @NonNull
    public final HealthMateMarqueeTextView mboundView11;

    /**
     * Each callback carries the id that onClick switches on. executeBindings decides which view
     * gets which callback.
     */
    @Nullable
    public final ClickListener mCallback1;
    @Nullable
    public final ClickListener mCallback2;
    @Nullable
    public final ClickListener mCallback3;
    @Nullable
    public final ClickListener mCallback4;
    @Nullable
    public final ClickListener mCallback5;
    // Writes the edited text back into the view model.
    public InverseBindingListener firstEdittextAttrChanged = new InverseBindingListener() {

        @Override
        public final void onChange() {
            // Runs from the text watcher that executeBindings attaches to editField on a full
            // pass. A null model or a null valueLiveData drops the edit. Setting the value marks
            // bit 0x4, and the rebind that follows writes the same string back into editField.
            String firstEdittextText = ((TextView) editField).getText().toString();
            BsRecordModel viewModel = DetailPanelBinding.this.viewModel;
            if (viewModel != null) {
                MutableLiveData<String> validatedText = viewModel.valueLiveData;
                if (validatedText != null) {
                    validatedText.setValue(firstEdittextText);
                }
            }
        }
    };
    /**
     * Starts with every bit set. invalidateAll in the constructor then replaces this with 0x100
     * before any pass runs.
     */
    public long mDirtyFlags = -1L;

    @SuppressWarnings("UnusedDeclaration")
    public DetailPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots cover indexes 0 to 19. sIncludes and sViewsWithIds are filled in static blocks,
        // which run before any constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private DetailPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The root layout is slot 0 and the included header binding is slot 12. The other slots
        // are the views that sViewsWithIds or the layout's binding tags place there.
        super(bindingComponent, root
                , (LinearLayout) bindings[19]
                , (AppCompatButton) bindings[10]
                , (ConstraintLayout) bindings[0]
                , (HealthMateSmartColorBarView) bindings[9]
                , (CardView) bindings[14]
                , (AppCompatEditText) bindings[5]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[13]
                , (FiveTextBinding) bindings[12]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
                , (HealthMateMarqueeTextView) bindings[7]
                , (AppCompatTextView) bindings[8]
                , (AppCompatTextView) bindings[6]
        );
        // Clearing the tags drops the layout's binding tags once the views have been found, so
        // they are not matched again.
        this.actionButton.setTag(null);
        this.contentLayout.setTag(null);
        this.colorBar.setTag(null);
        this.editField.setTag(null);
        this.iconView.setTag(null);
        this.mboundView11 = (HealthMateMarqueeTextView) bindings[11];
        this.mboundView11.setTag(null);
        ((ConstraintLayout) bindings[4]).setTag(null);
        // Registers the included header binding as a child, so its pending state and rebinds are
        // driven from here.
        ViewDataBinding containedBinding = this.headerBar;
        if (containedBinding != null) {
            this.setContainedBinding(containedBinding);
        }
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.marqueeText.setTag(null);
        this.screen.setTag(null);
        this.versionText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The callbacks are assigned before invalidateAll schedules the first pass, so the 0x100
        // section attaches listeners that are not null.
        this.mCallback4 = new ClickListener(this, 4);
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback5 = new ClickListener(this, 5);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variableValue) {
        // Only id 4 is accepted; any other id returns false and changes nothing.
        boolean variableSet = true;
        // Variable 4 is the view model.
        if (4 == variableId) {
            this.viewModel = (BsRecordModel) variableValue;
            synchronized (this) {
                // 0x80 falls in every LiveData section mask, so a new model makes each section
                // register its LiveData again and reread it. It does not reattach the click
                // listeners, which only the 0x100 bit does.
                mDirtyFlags |= 0x80L;
            }
            // Lets anything observing property 4 of this binding see that the model changed.
            notifyPropertyChanged(4);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header binding also counts as pending here.
        if (this.headerBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x100 is in every section mask in executeBindings, so a full invalidate refreshes
            // all values and also attaches the listeners and the text watcher.
            mDirtyFlags = 256L;
        }
        // The header binding is invalidated too, since executeBindings only asks it to run its own
        // pending bindings.
        this.headerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId) {
        // Each case works only when a model is set; with a null model, a click does nothing.
        switch (sourceId) {
            case 1: {
                BsRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // isEditing is set by the unit switch (case 3). After that, this click posts
                    // CONFIRM_DISCARD instead of closing the screen.
                    if (viewModel.isEditing) {
                        viewModel.dialogLiveData.setValue(ScreenEvent.CONFIRM_DISCARD);
                    } else {
                        viewModel.closeScreen(null);
                    }
                }
                break;
            }
            case 2: {
                BsRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Logs the click before posting SHOW_TREND_INFO.
                    EventLogger.log(EventCategory.CLICK, EventAction.DETAIL, StringDecoder.decode(""), null);
                    viewModel.dialogLiveData.setValue(ScreenEvent.SHOW_TREND_INFO);
                }
                break;
            }
            case 3: {
                BsRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    LiveData categoryData = viewModel.categoryLiveData;
                    if (categoryData != null) {
                        // Throws if categoryLiveData holds null. isEditing becomes true even when
                        // no record follows, so a later close asks for confirmation.
                        UnitSystem current = (UnitSystem) categoryData.getValue();
                        viewModel.isEditing = true;
                        BsRecord record = viewModel.recordLiveData.getValue();
                        if (record != null) {
                            // Switch to the other unit and convert the stored value into it.
                            int ordinal = current.ordinal();
                            UnitSystem next;
                            if (ordinal != 0) {
                                if (ordinal != 1) {
                                    throw new kotlin.NoWhenBranchMatchedException();
                                }
                                next = UnitSystem.MG_DL;
                            } else {
                                next = UnitSystem.MMOL_L;
                            }
                            int unitCode = viewModel.unitCode = next.id;
                            // Converts record.value from the record's old unit into the new unit
                            // code before record.unit is overwritten. Reversing these steps would
                            // convert from the new unit into itself.
                            float converted = record.value = chart.ChartMath.convert(record.unit, record.value, unitCode);
                            int recordUnit = record.unit = next.id;
                            MutableLiveData<String> valueData = viewModel.valueLiveData;
                            float shown = chart.ChartMath.convert(recordUnit, converted, viewModel.unitCode);
                            // The field text is the rounded value as a String. It is posted first,
                            // then the record and the category, and updateClassification runs
                            // last, after the model holds the converted record.
                            valueData.setValue(String.valueOf(util.ChartUtils.round(shown)));
                            viewModel.recordLiveData.setValue(record);
                            viewModel.categoryLiveData.setValue(next);
                            viewModel.updateClassification();
                        }
                    }
                }
                break;
            }
            case 4: {
                BsRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    Intent intent = new Intent();
                    // Passes the current unit code to BSRangeScreen in the intent.
                    intent.putExtra(StringDecoder.decode(""), viewModel.unitCode);
                    Navigator.navigate(viewModel, intent, BSRangeScreen.class, 4);
                }
                break;
            }
            case 5: {
                BsRecordModel viewModel = this.viewModel;
                if (viewModel != null) {
                    // Saving goes through checkSaveData with argument 0.
                    viewModel.checkSaveData(0);
                }
                break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration, or 4 for the header binding.
        // Returning true means a bit was set and a rebind is needed. Unknown ids return false.
        switch (localFieldId) {
            case 0: {
                return onChangeViewModelRecord((MutableLiveData<BsRecord>) object, fieldId);
            }
            case 1: {
                return onChangeViewModelCategory((MutableLiveData<UnitSystem>) object, fieldId);
            }
            case 2: {
                return onChangeViewModelValue((MutableLiveData<String>) object, fieldId);
            }
            case 3: {
                return onChangeViewModelClassification((MutableLiveData<BsLevel>) object, fieldId);
            }
            case 4: {
                return onChangeViewModelValidated((FiveTextBinding) object, fieldId);
            }
            case 5: {
                return onChangeViewModelError((MutableLiveData<String>) object, fieldId);
            }
            case 6: {
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so that LiveData in the included layout is observed with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only fieldId 0, a change to the whole object, is acted on; each helper below sets the one
     * bit named in the flag mapping.
     */
    private boolean onChangeViewModelRecord(MutableLiveData<BsRecord> viewModelRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelCategory(MutableLiveData<UnitSystem> viewModelCategory, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValue(MutableLiveData<String> viewModelValue, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelClassification(MutableLiveData<BsLevel> viewModelClassification, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelValidated(FiveTextBinding viewModelValidated, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelError(MutableLiveData<String> viewModelError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> viewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The bits are taken and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and leads to another pass, and none is lost.
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BsRecordModel viewModel = this.viewModel;
        String stringUnit = null;
        String stringCategory = null;
        String seconValidatedText = null;
        String valueLabel = null;
        boolean enableValue = false;
        int level = 0;
        String draftFlag = null;
        String detailLabel = null;
        String actionLabel = null;
        int errorVisibility = 0;
        int actionVisibility = 0;
        // 0x1ef covers bits 0 to 3 and 5 to 8. A change only in the header binding (bit 4) skips
        // all reading of values.
        if ((dirtyFlags & 0x1efL) != 0) {

            // Each section mask joins its own field bit with 0x80 (new model) and 0x100 (full
            // invalidate). For example, after setVariable the flags are 0x80, and 0x80 & 0x181 is
            // not zero, so the record is read again.
            if ((dirtyFlags & 0x181L) != 0) {
                LiveData list = null;
                if (viewModel != null) {
                    list = viewModel.recordLiveData;
                }
                // Registration moves the observer to the current LiveData under local id 0.
                // Passing null when there is no model drops the observer.
                updateLiveDataRegistration(0, list);

                BsRecord proxyValue = null;
                if (list != null) {
                    proxyValue = (BsRecord) list.getValue();
                }

                // The unit label comes from the record's BodyMetrics. If the record or its metrics
                // is missing, stringUnit stays null and titleView is cleared.
                BodyMetrics listRecord = null;
                if (proxyValue != null) {
                    listRecord = proxyValue.getBodyMetrics();
                }

                if (listRecord != null) {
                    stringUnit = listRecord.getUnitLabel();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                LiveData list = null;
                if (viewModel != null) {
                    list = viewModel.categoryLiveData;
                }
                updateLiveDataRegistration(1, list);

                UnitSystem listCategory = null;
                if (list != null) {
                    listCategory = (UnitSystem) list.getValue();
                }

                if (listCategory != null) {
                    // The label of the current UnitSystem is shown on versionText, the view that
                    // switches units when clicked.
                    stringCategory = listCategory.label();
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                LiveData list = null;
                if (viewModel != null) {
                    list = viewModel.valueLiveData;
                }
                updateLiveDataRegistration(2, list);

                // The value is read as the raw String in valueLiveData, which is the same text
                // that the edit watcher writes.
                if (list != null) {
                    seconValidatedText = (String) list.getValue();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                LiveData list = null;
                if (viewModel != null) {
                    list = viewModel.classificationLiveData;
                }
                updateLiveDataRegistration(3, list);

                BsLevel listClassification = null;
                if (list != null) {
                    listClassification = (BsLevel) list.getValue();
                }

                // With no classification, level stays 0 and both labels stay null. The color bar
                // then selects index 0 and both texts are cleared.
                if (listClassification != null) {
                    valueLabel = listClassification.label();
                    detailLabel = listClassification.detail();
                    level = listClassification.getLevel();
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                LiveData list = null;
                if (viewModel != null) {
                    list = viewModel.errorLiveData;
                }
                updateLiveDataRegistration(5, list);

                if (list != null) {
                    draftFlag = (String) list.getValue();
                }

                // Null and empty both count as no error. For example, "abc" has length 3, which is
                // greater than 0, so the error view is VISIBLE; "" has length 0, so it is GONE.
                boolean draftFlagLength = (draftFlag != null ? draftFlag.length() : 0) > 0;

                errorVisibility = draftFlagLength ? View.VISIBLE : View.GONE;
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (draftFlagLength) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                LiveData list = null;
                if (viewModel != null) {
                    list = viewModel.enabledLiveData;
                }
                updateLiveDataRegistration(6, list);

                Boolean listEnabled = null;
                if (list != null) {
                    listEnabled = (Boolean) list.getValue();
                }

                // A null Boolean is taken as false.
                enableValue = safeUnbox(listEnabled);

                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (enableValue) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }

                // The two values are inverse: enabled hides iconView and shows action_hide,
                // disabled shows iconView and shows action_show.
                actionVisibility = enableValue ? View.GONE : View.VISIBLE;
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (enableValue) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // The string is looked up through subtitleView's resources, the same view that
                // receives it.
                actionLabel = this.subtitleView.getResources().getString(enableValue ? R.string.action_hide : R.string.action_show);
            }
        }
        // Only a full invalidate sets 0x100, so listeners and the text watcher are attached on the
        // constructor's pass and after a later invalidateAll, but not on ordinary changes.
        if ((dirtyFlags & 0x100L) != 0) {
            this.actionButton.setOnClickListener(mCallback5);
            TextViewBindingAdapter.setTextWatcher(this.editField, firstEdittextAttrChanged);
            this.iconView.setOnClickListener(mCallback2);
            this.subtitleView.setOnClickListener(mCallback1);
            this.marqueeText.setOnClickListener(mCallback4);
            this.versionText.setOnClickListener(mCallback3);
        }
        // Level, value label and detail label are written together, because they come from the
        // same classification.
        if ((dirtyFlags & 0x188L) != 0) {
            this.colorBar.setSelectedIndex(level);
            TextViewBindingAdapter.setText(this.marqueeText, valueLabel);
            TextViewBindingAdapter.setText(this.screen, detailLabel);
        }
        if ((dirtyFlags & 0x184L) != 0) {
            // editField is written only when the value bit or a full-refresh bit is set, so other
            // changes leave the text the user is typing alone.
            TextViewBindingAdapter.setText(this.editField, seconValidatedText);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // Visibility and label change together from the same enabled value.
            this.iconView.setVisibility(actionVisibility);
            TextViewBindingAdapter.setText(this.subtitleView, actionLabel);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView11, draftFlag);
            this.mboundView11.setVisibility(errorVisibility);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, stringUnit);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.versionText, stringCategory);
        }
        // Runs the header binding's own pending work at the end of every pass, whatever the flags
        // were.
        this.headerBar.executePendingBindings();
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.recordLiveData
        flag 1 (0x2L): viewModel.categoryLiveData
        flag 2 (0x4L): viewModel.valueLiveData
        flag 3 (0x8L): viewModel.classificationLiveData
        flag 4 (0x10L): headerBar
        flag 5 (0x20L): viewModel.errorLiveData
        flag 6 (0x40L): viewModel.enabledLiveData
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): error text empty
        flag 10 (0x400L): error text not empty
        flag 11 (0x800L): enabled is false (visibility)
        flag 12 (0x1000L): enabled is true (visibility)
        flag 13 (0x2000L): enabled is false (label)
        flag 14 (0x4000L): enabled is true (label)
    flag mapping end*/

    static {
        // Maps view ids to slots 13 to 19, above the slots the layout's binding tags fill; their
        // views are not stored in this binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.row_layout, 13);
        sViewsWithIds.put(R.id.card_view, 14);
        sViewsWithIds.put(R.id.view_682, 15);
        sViewsWithIds.put(R.id.view_235, 16);
        sViewsWithIds.put(R.id.view_233, 17);
        sViewsWithIds.put(R.id.info_container, 18);
        sViewsWithIds.put(R.id.container, 19);
    }

    static {
        // Declares that the layout in slot 4 includes item_stats2, whose binding goes in slot 12
        // and is passed to the base class as the header binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(4,
                new String[]{StringDecoder.decode("")},
                new int[]{12},
                new int[]{R.layout.item_stats2});
    }
}
