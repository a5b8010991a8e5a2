/*
 * Data binding for a LinearLayout root that holds one SVGAImageView and has no bound variables.
 * The constructor maps two slots: index 0 is the root, found by its tag, and index 1 is
 * svga_view_2, found through the hybridBarChart id map. It then passes the image view to
 * SvgaAnimBinding and schedules a rebind. Bit 1 is the only dirty flag, and executeBindings only
 * clears it.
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

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaBannerBinding extends SvgaAnimBinding {

    @Nullable
    public static final SparseIntArray hybridBarChart = new SparseIntArray();
    public long dirtyFlags = -1L;

    public SvgaBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, hybridBarChart));
    }

    // Takes the views found by mapBindings so the layout is mapped only once
    private SvgaBannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, (SVGAImageView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding(root) return this binding.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    static {
        hybridBarChart.put(R.id.svga_view_2, 1);
    }


    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // No view depends on data, so a binding pass only resets the flags.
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
