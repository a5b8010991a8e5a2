/*
 * Binds the prompt dialog's button and image view. The constructor pulls both from one tag-based
 * lookup over three slots, passes them to the base class in slot order and schedules the first
 * binding pass.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;

/** The dialog_prompt layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class DialogPromptBinding extends MeasureHistoryModel {
    /**
     * Non-zero means a pass is pending: -1 at creation, 1 after invalidateAll and 0 after
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogPromptBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogPromptBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatImageView) bindings[2]);
        root.setTag(null);
        // Tagging the root with this instance lets data binding find the existing binding for the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // Schedules the pass instead of running it, so repeated invalidations share one pass.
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
