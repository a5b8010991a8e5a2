/*
 * Shows a DetailItemModel as an icon, a title and a subtitle inside a layout that holds a
 * guideline. setVariable stores the model and sets bit 1, and invalidateAll sets bit 2.
 * executeBindings copies the model's icon resource and both strings into the views whenever either
 * bit is set. With no model the views are given 0 and null instead of keeping what they showed
 * before.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import items.DetailItemModel;

public final class GuidedImageBinding extends ImageTextBinding {

    /**
     * Only the guideline is found by ID, in slot 4; slots 0 to 3 have no ID entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 model set, 2 invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.guideline, 4);
    }

    public GuidedImageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private GuidedImageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is the icon, and slots 3 and 1 are the two texts, in the parent's constructor
        // order.
        super(bindingComponent, view, (ImageView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        Guideline guideline = (Guideline) bindings[4];
        this.iconView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.labelView.setTag(null);
        this.valueView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Variable id 3 is the model; any other id returns false.
        if (3 != i) {
            return false;
        }
        this.dataModel = (DetailItemModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(3);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        int i;
        String subtitle;
        String title;
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        DetailItemModel detailItemModel = this.dataModel;
        // Mask 3 covers both bits, so a new model or invalidateAll rewrites all three views. For
        // example, flags 1 give dirty 1 and the new model's fields are read.
        long dirty = mDirtyFlags & 3;
        if (dirty == 0 || detailItemModel == null) {
            i = 0;
            subtitle = null;
            title = null;
        } else {
            subtitle = detailItemModel.subtitle;
            i = detailItemModel.iconRes;
            title = detailItemModel.title;
        }
        if (dirty != 0) {
            // The title goes to labelView and the subtitle to valueView.
            this.iconView.setImageResource(i);
            TextViewBindingAdapter.setText(this.labelView, title);
            TextViewBindingAdapter.setText(this.valueView, subtitle);
        }
    }
}
