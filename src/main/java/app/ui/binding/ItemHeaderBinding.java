/*
 * Binds one DetailItem to a header row: a level label from the item's value goes into titleText,
 * the value as a string into subtitleText, the level's icon into ivIcon and a formatted type text
 * into tvValue. setVariable stores the item and marks it dirty, and executeBindings then
 * recomputes every output and rewrites all six views in one pass. No LiveData or observable is
 * registered, so the row changes only through setVariable or invalidateAll.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.DetailItem;
import ui.RestingLevel;

public final class ItemHeaderBinding extends DualTextBinding {
    /**
     * Maps four id-only views to slots 7 to 10 of the 11-slot array from mapBindings.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_layout, 7);
        sViewsWithIds.put(R.id.view_2e4, 8);
        sViewsWithIds.put(R.id.view_694, 9);
        sViewsWithIds.put(R.id.compat_layout, 10);
    }
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivIcon;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLabel;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvName;
    
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvValue;
    
    // Bit 0x1 marks the item as changed, 0x2 forces a full rebind.
    public long mDirtyFlags = -1L;
    
    /**
     * mapBindings fills an 11-slot array, indexes 0 to 10; slots 0 to 6 hold the root LinearLayout
     * and the bound views.
     */
    public ItemHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, null, sViewsWithIds));
    }
    
    private ItemHeaderBinding(DataBindingComponent bindingComponent, View view, Object[] object) {
        super(bindingComponent, view,
            (AppCompatTextView) object[5]
            , (AppCompatTextView) object[1]
        );
        
        ((android.widget.LinearLayout) object[0]).setTag(null);
        this.tvName = (androidx.appcompat.widget.AppCompatTextView) object[2];
        this.tvName.setTag(null);
        this.ivIcon = (androidx.appcompat.widget.AppCompatImageView) object[3];
        this.ivIcon.setTag(null);
        this.tvLabel = (androidx.appcompat.widget.AppCompatTextView) object[4];
        this.tvLabel.setTag(null);
        this.tvValue = (androidx.appcompat.widget.AppCompatTextView) object[6];
        this.tvValue.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    /**
     * Accepts only variable id 3: the item is stored and bit 0x1 set. A null item is allowed and
     * leaves every computed value at its default, which hides titleText and passes 0 to
     * setImageResource.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean __variable_result = true;
        
        if (3 == variableId) {
            this.mData = (DetailItem) variable;
            synchronized(this) {
                this.mDirtyFlags |= 0x1l;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            __variable_result = false;
        }
        return __variable_result;
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    /**
     * Bit 0x2 alone is enough because executeBindings tests the combined mask 0x3.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 0x2l;
        }
        requestRebind();
    }
    
    /**
     * Always false, since nothing is registered for field changes here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * Every output is computed and written under the single mask 0x3, so any dirty bit redoes the
     * whole row.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int titleTextVisibility = 0;
        int mDataFeatureTypeIconRes = 0;
        java.lang.String mDataFeatureTypeUnit = null;
        java.lang.String mDataName = null;
        java.lang.String mDataValue = null;
        java.lang.String mDataLabel = null;
        java.lang.String mDataTypeText = null;
        DetailItem mData = this.mData;
        
        if ((dirtyFlags & 0x3l) != 0) {
                if (mData != null) {
                    mDataName = RestingLevel.of(mData.value).label();
                    // String.valueOf never returns null, so subtitleText always gets text when an
                    // item is set. A null object gives "null", and an int 72 gives "72".
                    mDataValue = java.lang.String.valueOf(mData.value);
                    // Requires getLevel() to return non-null for a set item; its iconRes becomes
                    // the icon.
                    mDataFeatureTypeIconRes = mData.getLevel().iconRes;
                    // The item's type goes through TextFormatter.format, and the result is shown
                    // in tvValue.
                    mDataTypeText = format.TextFormatter.format(mData.type);
                }
                boolean mDataNameIsNull = mDataName == null;
                if ((dirtyFlags & 0x3l) != 0) {
                    if (mDataNameIsNull) {
                            dirtyFlags |= 0x8l;
                    } else {
                            dirtyFlags |= 0x4l;
                    }
                }
                // The title is hidden when the item has no name.
                titleTextVisibility = mDataNameIsNull ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        if ((dirtyFlags & 0x3l) != 0) {
            TextViewBindingAdapter.setText(this.tvName, mDataFeatureTypeUnit);
            this.ivIcon.setImageResource(mDataFeatureTypeIconRes);
            TextViewBindingAdapter.setText(this.tvLabel, mDataLabel);
            TextViewBindingAdapter.setText(this.tvValue, mDataTypeText);
            TextViewBindingAdapter.setText(this.titleText, mDataName);
            this.titleText.setVisibility(titleTextVisibility);
            TextViewBindingAdapter.setText(this.subtitleText, mDataValue);
        }
    }
}
