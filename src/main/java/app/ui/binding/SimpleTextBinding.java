/*
 * Shows a Label's resolved text in one text view. setVariable stores the label under id 3 and sets
 * the dirty bit, and invalidateAll sets the same bit. executeBindings clears the bit and writes
 * the text.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.model.Label;
import com.health.app.obvalin.R;

/** The item_simple_text layout's binding: a label's text. */
public final class SimpleTextBinding extends TextItemBaseBinding {
    public long mDirtyFlags = -1L;

    public SimpleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root at 0 and the text view at 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SimpleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            // Id 3 is the only variable accepted. Other ids return false without marking the
            // binding dirty.
            this.label = (Label) variable;
        } else {
            return false;
        }
        synchronized (this) {
            // A single bit is used, so assignment is enough.
            mDirtyFlags = 1L;
        }
        requestRebind();
        return true;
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
        Label item = this.label;
        // A null label writes null, which clears the text. The other bindings here instead leave
        // their views unchanged when their item is null.
        TextViewBindingAdapter.setText(titleView, item != null ? item.resolveText() : null);
    }
}
