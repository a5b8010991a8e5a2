/*
 * Maps the root, a settings icon and a list, and binds nothing to them. The dirty flag only
 * records that a pass is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.health.app.obvalin.R;

/** The activity_bs_range layout's binding: the settings icon and the list of blood-sugar conditions; it binds no expression. */
public final class ListCardBinding extends ListBinding {
    public long mDirtyFlags = -1L;

    public ListCardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the icon at 1 and the list at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ListCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base takes the list first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, (RecyclerView) bindings[2], (AppCompatImageView) bindings[1]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Refuses every variable id, so setting a layout variable through this binding has no
        // effect.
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
            // Marks a pass as pending. The pass only clears the flag again, because no view is
            // written.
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
