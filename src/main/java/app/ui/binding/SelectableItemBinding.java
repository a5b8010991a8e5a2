/*
 * Binds a ViewModelRef to a selectable row: its selected flag sets the frame's selected state, its
 * count fills labelView, and its label fills titleView. setVariable stores the reference and sets
 * bit 1, invalidateAll sets bit 2 for a full rebind, and executeBindings refreshes all three views
 * when either bit is set.
 */
package app.ui.binding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import model.ViewModelRef;

import com.health.app.obvalin.R;

public final class SelectableItemBinding extends TwoTextBinding {
    public long dirtyFlags = -1;
    @NonNull
    public final LinearLayout selectedFrame;

    public SelectableItemBinding(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 3, null, null));
    }

    private SelectableItemBinding(DataBindingComponent bindings, View root, Object[] views) {
        // Slot 0 is the frame this class keeps; slots 2 and 1 are passed to the superclass in that
        // order.
        super(bindings, root, (TextView) views[2], (TextView) views[1]);
        selectedFrame = (LinearLayout) views[0];
        selectedFrame.setTag(null);
        labelView.setTag(null);
        titleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int index, @Nullable Object value) {
        if (3 == index) {
            viewModel = (ViewModelRef) value;
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            notifyPropertyChanged(3);
            requestRebind();
            return true;
        }
        // Any id other than 3 returns false, telling the library this layout has no such variable.
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }

        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        ViewModelRef refHolder = viewModel;
        String title = null;
        boolean selected = false;
        String subtitle = null;
        // A null reference clears the row: not selected and both texts null.
        if ((3L & flags) != 0 && refHolder != null) {
            selected = refHolder.selected;
            subtitle = refHolder.label;
            // A count of 5 shows "5"; zero or a negative count shows an empty label instead of a
            // number.
            title = refHolder.count > 0 ? String.valueOf(refHolder.count) : "";

        }

        if ((flags & 3L) != 0) {
            selectedFrame.setSelected(selected);
            TextViewBindingAdapter.setText(labelView, title);
            TextViewBindingAdapter.setText(titleView, subtitle);
        }
    }

    @Override
    public final boolean onFieldChange(int id, Object value, int index) {
        // No observable fields are registered, so no field change is handled.
        return false;
    }
}
