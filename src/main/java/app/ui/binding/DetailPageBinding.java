/*
 * Binds a page made of an included card layout, a label, a body text, a content container and a
 * list, and shows the message LiveData of a ResourceListViewModel in the label. setVariable stores
 * the view model and sets bit 4. executeBindings then observes its LiveData as local field 1;
 * changes come back through onFieldChange as bit 2, and each pass copies the current value into
 * the label. The included header is kept in step: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings all forward to it, and it is bound after this binding's
 * own views.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import strings.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.ResourceListViewModel;

public final class DetailPageBinding extends RecyclerBinding {

    /**
     * Describes the one included layout: from the root (index 0) it fills slot 2 with a binding of
     * the view_svga_card layout. The 6 matches the slot count passed to mapBindings.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    /**
     * Gives slots 3 to 5 by ID; slots 1 and 2 have no ID entry here, and slot 2 is filled by the
     * include.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 header changed, 2 message LiveData changed, 4 view model set, 8 invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{strings.StringDecoder.decode("")}, new int[]{2}, new int[]{R.layout.view_svga_card});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.body_text, 3);
        sparseIntArray.put(R.id.content_layout_3, 4);
        sparseIntArray.put(R.id.item_list, 5);
    }

    public DetailPageBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, sViewsWithIds));
    }

    private DetailPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Arguments follow the parent's constructor order: include, container, list, then the
        // label in slot 1 and the body text in slot 3.
        super(bindingComponent, view, (LinearContainerBinding) bindings[2], (LinearLayout) bindings[4], (RecyclerView) bindings[5],
                (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // The included layout reports its changes to this binding
        ViewDataBinding binding = this.includedHeader;
        if (binding != null) {
            this.setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        // Only variable id 4 is accepted; any other id returns false, so the caller can tell the
        // variable was not set.
        if (4 != i) {
            return false;
        }
        this.viewModel = (ResourceListViewModel) obj;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(4);
        requestRebind();
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts too, so a caller waiting on this binding also waits
        // for the header.
        if (this.includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        // Invalidating the header as well makes the next pass rebind both layouts.
        this.includedHeader.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        boolean z = false;
        // Local field 0 is the included header and 1 is the message LiveData. Only fieldId 0, a
        // change of the whole object, sets a bit, and the return value tells the caller whether a
        // rebind is needed.
        if (i == 0) {
            LinearContainerBinding includedHeader = (LinearContainerBinding) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                    z = true;
                }
                return z;
            }
            return false;
        } else if (i != 1) {
            return false;
        } else {
            androidx.lifecycle.MutableLiveData liveData = (androidx.lifecycle.MutableLiveData) obj;
            if (fieldId == 0) {
                synchronized (this) {
                    this.mDirtyFlags |= 2;
                    z = true;
                }
                return z;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so its own LiveData observers follow this page's
        // lifecycle.
        this.includedHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResourceListViewModel resourceListViewModel = this.viewModel;
        String message = null;
        // Mask 14 is bits 2, 4 and 8: a LiveData change, a new view model or invalidateAll. A
        // header change alone (bit 1) leaves the label untouched. For example, flags 4 give dirty
        // 4, so the label is read again.
        long dirty = mDirtyFlags & 14;
        if (dirty != 0) {
            LiveData liveData = resourceListViewModel != null ? resourceListViewModel.messageLiveData : null;
            // With no view model this registers null and drops any earlier observer, and the label
            // is then set to null. Otherwise the LiveData is observed as local field 1, which
            // feeds onFieldChange.
            updateLiveDataRegistration(1, liveData);
            if (liveData != null) {
                message = (String) liveData.getValue();
            }
        }
        if (dirty != 0) {
            TextViewBindingAdapter.setText(this.firstLabel, message);
        }
        // Runs on every pass whatever the flags, so pending header changes are applied here, after
        // the label.
        this.includedHeader.executePendingBindings();
    }
}
