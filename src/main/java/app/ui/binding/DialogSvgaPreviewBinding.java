/*
 * Binds the SVGA preview dialog. One tag-based lookup over three slots yields the SVGA image view
 * and a plain view, which go to the base class before the binding is marked dirty.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;
import com.opensource.svgaplayer.SVGAImageView;

/** The dialog_svga_preview layout's binding; the layout binds no expression, so a pass only clears the pending flag. */
public final class DialogSvgaPreviewBinding extends SvgaBaseBinding {
    public long mDirtyFlags = -1L;

    public DialogSvgaPreviewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the SVGA image view and 2 the plain view; a change in the layout's
        // tagged views makes the casts throw ClassCastException.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DialogSvgaPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (SVGAImageView) bindings[1], (View) bindings[2]);
        root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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
        // requestRebind posts the pass to run later, and repeated calls before it runs share one
        // pass.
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
