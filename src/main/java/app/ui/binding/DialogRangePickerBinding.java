/*
 * Binds the range picker dialog. One tag-based lookup over four slots yields the root, two buttons
 * and a wheel view, which go to the base class in slot order before the binding is marked dirty.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;
import com.health.app.obvalin.libs.aide.view.HealthMateProWheelView;

/** The dialog_range_picker layout's binding: a number wheel between two buttons; it binds no expression. */
public final class DialogRangePickerBinding extends WheelButtonsBinding {
    /**
     * Starts at -1, so the binding counts as pending until its first executeBindings.
     */
    public long mDirtyFlags = -1L;

    public DialogRangePickerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 1 and 2 are the buttons and slot 3 the wheel; the casts in the private constructor
        // throw ClassCastException if the layout's tagged views change order or type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, null));
    }

    private DialogRangePickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (HealthMateProWheelView) bindings[3]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // False for every variable id, since the layout declares none.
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
