/*
 * Binds one TextView to a Label: the text comes from resolveText and the selected state from
 * expanded. setVariable routes id 3 to setInfo, which stores the label, sets dirty bit 1 and
 * requests a rebind, while invalidateAll sets bit 2. executeBindings takes and clears the bits
 * under the lock, then writes both values when either bit is set.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.model.Label;

public final class SelectableTextBinding extends SingleTextBinding {

    public long dirtyFlags;

    public SelectableTextBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings runs inside the super call because the base constructor needs the TextView.
        // Slot 0 is the tagged root, so the root view is this TextView.
        super(bindingComponent, root,
                (TextView) ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        this.dirtyFlags = -1;
        this.titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean expanded = false;
        String description = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Label label = this.info;
        // A null label keeps the defaults, so the view is reset to unselected with null text
        // rather than skipped. Example: after invalidateAll, 2 & 3 = 2 triggers the write.
        if ((dirtyFlags & 3) != 0 && (label != null)) {
            expanded = label.expanded;
            description = label.resolveText();
        }
        if ((dirtyFlags & 3) != 0) {
            this.titleView.setSelected(expanded);
            TextViewBindingAdapter.setText(this.titleView, description);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setInfo(@Nullable Label label) {
        this.info = label;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        // Uses the same id that setVariable accepts, so observers hear of the change whichever
        // path set the label.
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        if (3 == variableId) {
            setInfo((Label) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
