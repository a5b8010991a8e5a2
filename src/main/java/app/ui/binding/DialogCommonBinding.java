/*
 * Binds a dialog layout that includes another layout and keeps the two bindings in step. The
 * constructor maps six view slots in one pass, hands the typed views to the base class, links the
 * included binding as a child, tags the root and marks everything dirty. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then pass
 * the same call or check on to the included one.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import strings.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class DialogCommonBinding extends HeaderButtonsBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 (value 2) is set by invalidateAll and bit 0 (value 1) by a change in the included
     * binding; -1 at creation marks every bit dirty.
     */
    public long mDirtyFlags = -1L;

    static {
        // Six slots: 0 is the root, 1 the layout holding the include, 2 the included binding, and
        // 3 to 5 the views with ids.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES = includes;
        // Registers, inside the view at slot 1, one include of view_svga_layout whose binding goes
        // into slot 2.
        includes.setIncludes(1, new String[]{strings.StringDecoder.decode("")}, new int[]{2}, new int[]{R.layout.view_svga_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.message_view, 3);
        sparseIntArray.put(R.id.action_button_2, 4);
        sparseIntArray.put(R.id.right_button, 5);
    }

    public DialogCommonBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, sViewsWithIds));
    }

    private DialogCommonBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (ConstraintLayout) bindings[1],
                (LinearLayoutBinding) bindings[2], (TextView) bindings[3]);
        this.titleText.setTag(null);
        // The included layout reports its changes to this binding
        ViewDataBinding binding = this.includedLayout;
        // Making this binding the child's container routes the child's rebind requests through
        // this binding.
        if (binding != null) {
            this.setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.includedLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includedLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        boolean z = false;
        if (i != 0) {
            return false;
        }
        LinearLayoutBinding includedLayout = (LinearLayoutBinding) obj;
        // Field id 0 is the id data binding uses for a change to all properties, so only that
        // change marks this binding; for example, flags of 2 after invalidateAll become 3.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
                z = true;
            }
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.includedLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // The child runs its own pending pass inside this one, so it does not stay dirty after the
        // parent binds.
        this.includedLayout.executePendingBindings();
    }
}
