/*
 * Data binding for a LinearLayout root with no bound variables, passed to LinearLayoutBinding as
 * llPage. mapBindings fills two slots: slot 0 from the root's tag and slot 1 from banner_view. Bit
 * 1 of dirtyFlags is the only flag. invalidateAll sets it from the constructor, and
 * executeBindings clears it without touching any view.
 */
package app.ui.binding;

import com.health.app.obvalin.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public final class SvgaLayoutBinding extends LinearLayoutBinding {

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 1.
     */
    public long dirtyFlags = -1L;
    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    public SvgaLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Takes the views found by mapBindings so the layout is mapped only once
    private SvgaLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        llPage.setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    static {
        viewIdMap.put(R.id.banner_view, 1);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True until the first executeBindings after construction or after any invalidateAll.
            return dirtyFlags != 0l;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // No view depends on data, so a pass only resets the flags.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
