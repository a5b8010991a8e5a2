/*
 * Binds an OptionItem to a single title view. setVariable stores the item for id 3 and requests a
 * rebind, and executeBindings copies the option's selected flag and title onto that view. The
 * dirty flag is set to 1 on each change and cleared when the bindings run.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.health.app.obvalin.R;
import options.OptionItem;

/** The item_menu_grid layout's binding: a card set's title, marked when chosen. */
public final class ItemMenuGridBinding extends ViewDataBinding {
    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView titleView;
    public OptionItem item;

    public ItemMenuGridBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped, and only slot 1, the title text, is kept.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ItemMenuGridBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleView = (AppCompatTextView) bindings[1];
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Schedules a rebind right after construction; with no item yet, that rebind writes
        // nothing.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (3 == variableId) {
            this.item = (OptionItem) variable;
        } else {
            // Any id other than 3 returns false, so the caller knows the variable was not taken.
            return false;
        }
        synchronized (this) {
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
        OptionItem option = this.item;
        // A null option leaves both the selected state and the text unchanged.
        if (option != null) {
            titleView.setSelected(option.selected);
            TextViewBindingAdapter.setText(titleView, option.title);
        }
    }
}
