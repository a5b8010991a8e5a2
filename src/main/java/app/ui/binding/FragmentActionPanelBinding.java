/*
 * Maps the action panel's eleven child views into ActionPanelBinding and accepts a
 * MeasureViewModel under variable id 4. Nothing is observed, so onFieldChange always declines and
 * a pass writes no view.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.health.viewmodel.MeasureViewModel;
import com.health.app.obvalin.R;
import com.opensource.svgaplayer.SVGAImageView;

/** The fragment_action_panel layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class FragmentActionPanelBinding extends ActionPanelBinding {
    public long mDirtyFlags = -1L;

    public FragmentActionPanelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots and no id map: the root sits at slot 0 and eleven tagged views at slots 1
        // to 11, each cast to the type the base constructor expects.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, null));
    }

    private FragmentActionPanelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[1], (AppCompatButton) bindings[2], (AppCompatButton) bindings[3], (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[5], (AppCompatCheckBox) bindings[6], (AppCompatCheckBox) bindings[7], (SVGAImageView) bindings[8], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[11]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The flags start at -1, so pending work is already reported; invalidateAll narrows them
        // to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 4 is accepted, and it just stores the model: no dirty bit is set and no rebind
        // is requested, because no view here depends on it.
        if (4 == variableId) {
            this.viewModel = (MeasureViewModel) variable;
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing under the same lock pairs with the synchronized read in hasPendingBindings.
            mDirtyFlags = 0L;
        }
    }
}
