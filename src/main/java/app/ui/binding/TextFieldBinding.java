/*
 * Base binding for a layout with a single TextView, plus a TextPresenter field that is not final
 * and not set here. No observable local fields are tracked.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.health.type.TextPresenter;

public abstract class TextFieldBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;
    public TextPresenter presenter;

    public TextFieldBinding(Object bindingComponent, View root, TextView textView) {
        super(bindingComponent, root, 0);
        this.textView = textView;
    }
}
