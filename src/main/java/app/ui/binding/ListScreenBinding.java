/*
 * Binds a screen layout containing an included header layout, a body text and an item list. The
 * header is a binding of its own: this class marks itself as its container and forwards
 * invalidateAll, the lifecycle owner and the pending-bindings check to it. Each pass runs the
 * header's pending bindings. No values of its own are written to views, so executeBindings only
 * clears its flags before delegating.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import app.base.Navigator;

import strings.StringDecoder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

public final class ListScreenBinding extends AbstractListBinding  {

    /**
     * Declares one include under the root view (index 0) whose binding lands in slot 1 of the
     * four-slot array.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    public static final SparseIntArray sViewIdMap;
    static {
        sIncludes.setIncludes(0,
            new String[] {strings.StringDecoder.decode("")},
            new int[] {1},
            new int[] {R.layout.view_svga_card});
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.body_text, 2);
        sViewIdMap.put(R.id.item_list, 3);
    }

    public long mDirtyFlags = -1L;

    public ListScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewIdMap));
    }

    private ListScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearContainerBinding) bindings[1], (RecyclerView) bindings[3],
                (AppCompatTextView) bindings[2]);
        // Marks this binding as the header's container so the two are rebound together.
        setContainedBinding(includedHeader);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // marks the root view as bound to this binding
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        // The header is invalidated too, so both refresh in the same pass.
        includedHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending for this screen; it is checked outside the
        // lock because it belongs to the other binding.
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet;
        if (4 == variableId) {
            Navigator model = (Navigator) variable;
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the header, is handled; its field id 0 sets bit 0x1, and the return
        // value tells the caller whether a rebind is needed.
        if (localFieldId != 0) {
            return false;
        }
        LinearContainerBinding header = (LinearContainerBinding) object;
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The header runs after this binding's flags are cleared, so a change arriving meanwhile
        // sets them again.
        includedHeader.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The header gets the same owner, so LiveData it observes follows the same lifecycle.
        includedHeader.setLifecycleOwner(lifecycleOwner);
    }
}
