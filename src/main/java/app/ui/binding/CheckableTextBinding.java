/*
 * Binds a single TextView row to a CheckableItem: the item's title becomes the text, and its
 * checked flag becomes the selected state. setVariable stores the item for id 3 and sets dirty bit
 * 1, while invalidateAll sets bit 2. executeBindings takes and clears the bits under the lock,
 * then writes both values when either bit is set.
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

import model.CheckableItem;

public final class CheckableTextBinding extends ItemBindingBase {

    public long dirtyFlags;
    @NonNull
    public final TextView labelView;

    public CheckableTextBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        super(root, bindingComponent);
        this.dirtyFlags = -1;
        // No id table is given, so slot 0 of the one-element array holds the tagged root, which
        // makes the root view this TextView.
        this.labelView = (TextView) ViewDataBinding
                .mapBindings(bindingComponent, root, 1, null, null)[0];
        this.labelView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        boolean checked = false;
        String description = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CheckableItem checkableItem = (CheckableItem) this.item;
        // A null item still passes the second test, so the view is reset to unselected with null
        // text rather than skipped. Example: after invalidateAll the flags are 2, and 2 & 3 = 2,
        // so both text and selection are written.
        if ((dirtyFlags & 3) != 0 && checkableItem != null) {
            checked = checkableItem.checked;
            description = checkableItem.title;
        }
        if ((dirtyFlags & 3) != 0) {
            this.labelView.setSelected(checked);
            TextViewBindingAdapter.setText(this.labelView, description);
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
            // Overwrites the -1 set in the constructor, so the flags are exactly 2 until the next
            // pass clears them.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }


    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 3 is accepted; any other id returns false and leaves the item and flags
        // unchanged.
        if (3 == variableId) {
            this.item = (CheckableItem) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(3);
            requestRebind();
            return variableSet;
        }
        variableSet = false;
        return variableSet;
    }

}
