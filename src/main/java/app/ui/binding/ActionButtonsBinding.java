/*
 * Binds a layout with a header area, a text view and two buttons, and hands the two buttons to the
 * parent class; no variable feeds any view. Construction maps the view tree into slots, tags the
 * root with this binding and marks it dirty. executeBindings only clears that mark, so
 * hasPendingBindings is true only between an invalidateAll and the next executeBindings.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public final class ActionButtonsBinding extends ButtonPairBinding {

    /**
     * Maps layout IDs to their slot in the array from mapBindings. Slot 0 is the root, so the size
     * 5 passed below covers slots 0 to 4.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit mask of pending work. It starts with all bits set, and invalidateAll in the constructor
     * replaces it with the single bit 1.
     */
    public long mDirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.header_layout, 1);
        sparseIntArray.put(R.id.text_view, 2);
        sparseIntArray.put(R.id.action_button_2, 3);
        sparseIntArray.put(R.id.positive_button, 4);
    }

    public ActionButtonsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, sViewsWithIds));
    }

    private ActionButtonsBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots 3 and 4 hold the two buttons given to the parent; slots 1 and 2 are only cast
        // here.
        super(bindingComponent, view, (AppCompatButton) bindings[3], (AppCompatButton) bindings[4]);
        AppCompatButton firstButton = (AppCompatButton) bindings[3];
        AppCompatButton secondButton = (AppCompatButton) bindings[4];
        ConstraintLayout layout = (ConstraintLayout) bindings[1];
        AppCompatTextView textView = (AppCompatTextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on its root view so it can be looked up from the view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
