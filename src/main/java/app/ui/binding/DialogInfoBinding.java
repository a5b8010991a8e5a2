/*
 * Binds the info dialog, which holds three buttons, one edit field and two text views. The
 * constructor finds all six in one lookup, hands them to the base form class in slot order and
 * leaves the binding dirty for its first pass.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;

/** The dialog_info layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class DialogInfoBinding extends AbstractEditFormBinding {
    /**
     * -1 at creation, then 1 after invalidateAll and 0 after each executeBindings;
     * hasPendingBindings only tests for non-zero.
     */
    public long mDirtyFlags = -1L;

    public DialogInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root and 1 to 6 are the six views, read from the layout's binding
        // tags because no id map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private DialogInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, telling the caller that this layout declares no variable to
        // set.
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
