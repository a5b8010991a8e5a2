/*
 * Binds a row that shows an icon and a title from a level value and three texts from a schedule
 * entry. setVariable stores either object under its own dirty bit (0x1 for the item, 0x2 for the
 * model) and requests a rebind. executeBindings takes and clears the flags, computes the values
 * and writes only the views whose inputs changed. Bit 0x4, set by invalidateAll, counts for both
 * groups, so the first pass fills every view.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import state.PressureLevel;

import app.model.ScheduleEntry;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class ItemSummaryBinding extends ItemSummaryBaseBinding  {

    /**
     * Slots 6 to 8 of the nine passed to mapBindings come from these ids; slots 0 to 5 are the
     * views cast in the constructor.
     */
    @Nullable
    public static final SparseIntArray sViewIdMap = new SparseIntArray();
    static {
        sViewIdMap.put(R.id.constraint_layout, 6);
        sViewIdMap.put(R.id.count, 7);
        sViewIdMap.put(R.id.compat_layout, 8);
    }

    /**
     * Bits are 0x1 item, 0x2 model and 0x4 full rebind; -1 holds until invalidateAll sets 0x4.
     */
    public long mDirtyFlags = -1L;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView detailText;

    public ItemSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewIdMap));
    }

    private ItemSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[3],
                (AppCompatTextView) bindings[2]);
        LinearLayoutCompat compatLayout = (LinearLayoutCompat) bindings[8];
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[6];
        AppCompatTextView labelText = (AppCompatTextView) bindings[7];
        // Clears the layout tags by which mapBindings located each bound view.
        this.iconView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // This class declares its own titleText, which hides the inherited one; slot 4 goes here,
        // while super.titleText is the view the superclass constructor received.
        this.titleText = (AppCompatTextView) bindings[4];
        this.titleText.setTag(null);
        this.detailText = (AppCompatTextView) bindings[5];
        this.detailText.setTag(null);
        super.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // marks the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 2 takes the level item and id 3 the schedule entry; any other id returns false so the
        // caller knows the variable does not belong to this layout.
        if (2 == variableId) {
            this.mItem = (PressureLevel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(2);
            requestRebind();
        }
        else {
            if (3 != variableId) {
                return false;
            }
            this.mModel = (ScheduleEntry) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PressureLevel item = mItem;
        ScheduleEntry model = mModel;
        String modelDescription = null;
        int modelHourInt = 0;
        // Item views update when bit 0x1 or 0x4 is set; for example flags 0x2 give 0x5 & 0x2 = 0,
        // leaving the icon and title untouched.
        long itemDirty = 0x5L & dirtyFlags;
        String itemTitle;
        int itemIconRes;
        // A dirty but null item still writes the defaults null and 0, clearing the title and icon.
        if (itemDirty != 0 && item != null) {
            itemTitle = item.label();
            itemIconRes = item.iconRes;
        } else {
            itemTitle = null;
            itemIconRes = 0;
        }
        // Nonzero for a model change (0x2) or a full rebind (0x4).
        long modelDirty = dirtyFlags & 0x6L;
        String modelHour;
        String modelStartDay;
        if (modelDirty != 0) {
            int modelStartDayInt;
            if (model != null) {
                modelDescription = model.describe();
                modelHourInt = model.diastolic;
                modelStartDayInt = model.systolic;
            } else {
                modelStartDayInt = 0;
            }
            // With a null model both numbers fall back to 0, so those texts become "0" while the
            // description becomes null.
            modelHour = String.valueOf(modelHourInt);
            modelStartDay = String.valueOf(modelStartDayInt);
        } else {
            modelStartDay = null;
            modelHour = null;
        }
        if (itemDirty != 0) {
            this.iconView.setImageResource(itemIconRes);
            TextViewBindingAdapter.setText(this.titleText, itemTitle);
        }
        if (modelDirty != 0) {
            TextViewBindingAdapter.setText(this.detailText, modelDescription);
            // super.titleText gets the diastolic value and subtitleText the systolic value, both
            // as decimal strings.
            TextViewBindingAdapter.setText(super.titleText, modelHour);
            TextViewBindingAdapter.setText(this.subtitleText, modelStartDay);
        }
    }
}
