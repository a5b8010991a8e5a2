/*
 * Base binding for a selectable list entry: it exposes the entry's label view and a public item
 * field set directly by callers, with no observed fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import types.SelectableItem;

public abstract class BaseSelectableBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    public SelectableItem item;

    public BaseSelectableBinding(Object bindingComponent, View root, TextView label) {
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
