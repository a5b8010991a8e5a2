package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** A one-item row; the concrete binding reads its item or item state from the variable it is given. */
public abstract class ItemBindingBase extends ViewDataBinding {
    public Object item;
    public Object itemState;

    public ItemBindingBase(View root, Object bindingComponent) {
        super(bindingComponent, root, 0);
    }
}
