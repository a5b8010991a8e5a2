/*
 * Binds a dialog layout that has no variables and no observed fields. The constructor only
 * resolves views by id into the DialogButtonsBinding fields and registers the binding on its root
 * view. The dirty flag lets invalidateAll, hasPendingBindings and executeBindings follow the
 * ViewDataBinding protocol, while executing clears the flag and writes nothing to any view.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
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
import androidx.recyclerview.widget.RecyclerView;

public final class SimpleListBinding extends DialogButtonsBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. Any non-zero value means a pass
     * is still pending.
     */
    public long mDirtyFlags = -1L;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.body_text, 1);
        sViewsWithIds.put(R.id.button_icon, 2);
        sViewsWithIds.put(R.id.list_view, 3);
        sViewsWithIds.put(R.id.first_button, 4);
        sViewsWithIds.put(R.id.second_button, 5);
        sViewsWithIds.put(R.id.count_text, 6);
    }

    public SimpleListBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View view) {
        // No include table is passed, and the 7 slots cover the root at index 0 plus the six
        // id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, SimpleListBinding.sViewsWithIds));
    }

    private SimpleListBinding(final DataBindingComponent bindingComponent, final View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatButton) bindings[4], (AppCompatButton) bindings[5], (ImageView) bindings[2], (RecyclerView) bindings[3], (AppCompatTextView) bindings[6]);
        AppCompatButton firstButton = (AppCompatButton) bindings[4];
        AppCompatButton secondButton = (AppCompatButton) bindings[5];
        ImageView imageView = (ImageView) bindings[2];
        RecyclerView recyclerView = (RecyclerView) bindings[3];
        AppCompatTextView textView = (AppCompatTextView) bindings[6];
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag((Object)null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction until the first executeBindings clears the flag.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Only clears the flag, because there are no expressions whose values need to be
            // written.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Returns true for every variable id without storing the value.
        return true;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returns false for every field, so no field change marks this binding dirty or schedules
        // a rebind.
        return false;
    }
}
