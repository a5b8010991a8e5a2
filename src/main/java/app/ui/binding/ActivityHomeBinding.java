/*
 * Binds a layout with six mapped views in slots 1 to 6: a LinearLayout, four AppCompatTextViews
 * and a ViewPager2, all passed to the superclass in slot order. It accepts a TabSelectModel as
 * variable 4 but reads it nowhere. The dirty flag is therefore a single bit that invalidateAll
 * sets, hasPendingBindings reports and executeBindings clears.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import app.health.viewmodel.TabSelectModel;
import com.health.app.obvalin.R;

/** The activity_home layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class ActivityHomeBinding extends ViewPagerBinding {
    /**
     * Starts with every bit set so the binding reads as pending before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots with no includes and no id map; index 0 is the root, and 1 to 6 are the
        // tagged views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, null));
    }

    private ActivityHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5], (ViewPager2) bindings[6]);
        // Removes the root's layout tag before storing this binding under R.id.dataBinding.
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 4 only stores the model. No dirty bit is set and no rebind is requested,
        // which suits a pass that reads nothing from it. Any other id returns false.
        if (4 == variableId) {
            this.viewModel = (TabSelectModel) variable;
            return true;
        }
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
        // Nothing is observed, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
