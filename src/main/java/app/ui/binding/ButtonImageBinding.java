/*
 * Abstract data-binding holder for a layout with one button and one image view. A concrete
 * subclass finds both views and passes them in, and the 0 given to ViewDataBinding means no
 * observable fields are tracked.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonImageBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final AppCompatImageView buttonIcon;

    public ButtonImageBinding(Object bindingComponent, View root, AppCompatButton confirmButton,
            AppCompatImageView buttonIcon) {
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.buttonIcon = buttonIcon;
    }
}
