/*
 * Concrete binding for a wheel picker dialog layout that carries no variables and observes no
 * data. The constructor maps seven slots, casts five of the views to their widget types and passes
 * them to WheelDialogBinding, clears the root's binding tag and marks itself dirty.
 * executeBindings then only clears the dirty flag, so after the first pass hasPendingBindings
 * reports false until invalidateAll runs again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.R;
import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

public final class DialogWheelPickerBinding extends WheelDialogBinding {
    @Nullable
    public static final SparseIntArray VIEW_IDS;
    /**
     * Starts at -1 so the binding counts as pending before its first executeBindings; after that
     * only bit 1 is ever set, by invalidateAll.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.header_view, 1);
        VIEW_IDS.put(R.id.icon_view, 2);
        VIEW_IDS.put(R.id.wheel_view, 3);
        VIEW_IDS.put(R.id.item_first_button, 4);
        VIEW_IDS.put(R.id.item_sub_title, 5);
        VIEW_IDS.put(R.id.item_scroll_view, 6);
    }

    public DialogWheelPickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_IDS));
    }

    /**
     * A view whose type differs from its cast in the super call makes this constructor throw
     * ClassCastException.
     */
    private DialogWheelPickerBinding(DataBindingComponent bindingComponent, View root, Object[] boundViews) {
        // Seven slots: slot 0 is the root ConstraintLayout and slots 1 to 6 come from VIEW_IDS, so
        // a new id needs a larger count.
        // checked for its type only, the base binding does not keep it
        super(bindingComponent, root, (AppCompatButton) boundViews[4], (AppCompatButton) boundViews[5], (ImageView) boundViews[2], (AppCompatTextView) boundViews[6], (HealthMateProWheelView) boundViews[3]);
        TextView headerView = (TextView) boundViews[1];
        ((ConstraintLayout) boundViews[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding later.
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int fieldId, Object item, int propertyId) {
        return false;
    }
}
