/*
 * Binds a layout with two tagged views: an ImageView in slot 1 and an AppCompatButton in slot 2,
 * passed to the superclass button first. Nothing is bound by expression, so one dirty bit is the
 * only state. invalidateAll sets it and requests a rebind, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;

/** The activity_measure_study layout's binding: the guide picture and its confirm button; it binds no expression. */
public final class ActivityMeasureStudyBinding extends IconButtonBaseBinding {
    /**
     * All bits set at first, so the binding counts as pending until invalidateAll narrows the flag
     * to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityMeasureStudyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no includes or id map: 0 is the root, 1 the image and 2 the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ActivityMeasureStudyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[2], (ImageView) bindings[1]);
        // Clears the root's layout tag so that only this binding is stored on it, under
        // R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no declared variables, every id is reported as unknown.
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
