/*
 * Wraps the dialog tip views found by ViewDataBinding.mapBindings and hands them to
 * MarqueeBaseBinding; with no variable or observed field, a binding pass does nothing but reset
 * the pending flag.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.health.app.obvalin.R;
import com.health.app.obvalin.libs.aide.view.HealthMateMarqueeTextView;

/** The dialog_tip layout's binding: an icon, a scrolling message, a caption and an action button; it binds no expression. */
public final class DialogTipBinding extends MarqueeBaseBinding {
    public long mDirtyFlags = -1L;

    public DialogTipBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots and no id map, so every view comes from a layout tag: the root at slot 0 and
        // the four child views at slots 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private DialogTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatButton) bindings[4], (AppCompatImageView) bindings[1], (HealthMateMarqueeTextView) bindings[2], (AppCompatTextView) bindings[3]);
        root.setTag(null);
        // The root's layout tag is cleared and this binding is stored under R.id.dataBinding,
        // where ViewDataBinding looks up the binding for a root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is refused, so setting a layout variable on this binding has no
        // effect.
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
