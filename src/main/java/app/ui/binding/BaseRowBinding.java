/*
 * Base binding for a row layout that exposes one action button; the zero count of observed fields
 * means subclasses track no observable data.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BaseRowBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    public BaseRowBinding(Object bindingComponent, View root, AppCompatButton actionButton) {
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
    }
}
