/*
 * Binds a layout whose only mapped view is a frame, kept in binding slot 0. Its state is one dirty
 * bit in mDirtyFlags: invalidateAll sets it and asks for a rebind, hasPendingBindings reports it,
 * and executeBindings clears it without touching any view. All of these read or write the flag
 * inside synchronized (this), so a rebind requested from another thread sees a consistent value.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;

/** The activity_func_manager layout's binding: a frame, with an id, that holds the page of one measurement kind; it binds no expression. */
public final class ActivityFuncManagerBinding extends FrameBinding {
    /**
     * Starts at -1 (every bit set), so the binding already counts as pending before the
     * constructor's invalidateAll narrows the flag to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityFuncManagerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the root into one slot with no included layouts and no id map; index 0 of the
        // returned array is the frame passed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ActivityFuncManagerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        // Clears any layout tag on the root before storing this binding under R.id.dataBinding,
        // the tag that later lookups of the root's binding read.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts no variable, so every variable id is reported as unknown.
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
