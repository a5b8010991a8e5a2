/*
 * Binds a layout with two mapped views, an untagged view in slot 1 and a RecyclerView in slot 2.
 * The list is found by its id through sViewsWithIds, and the other view is found by its layout
 * tag. A single dirty bit follows the usual cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it without writing any view.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.health.app.obvalin.R;

/** The activity_heart_data_details layout's binding: the card's rows and the mask shown over them while an ad loads; it binds no expression. */
public final class ActivityHeartDataDetailsBinding extends HeartDataDetailsBinding {
    /**
     * Maps the item_list id to slot 2, letting mapBindings find the RecyclerView by id rather than
     * by a layout tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.item_list, 2);
    }

    /**
     * All bits set at first, so the binding is pending until the constructor's invalidateAll
     * narrows the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHeartDataDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root, 1 the tagged view and 2 the list from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityHeartDataDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (RecyclerView) bindings[2]);
        // Clears the root's layout tag before storing this binding under R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
