/*
 * Base binding that only holds a confirm button and an image view for subclasses. Passing 0 to
 * ViewDataBinding means the binding tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

public abstract class IconButtonBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final ImageView iconView;

    public IconButtonBaseBinding(final Object o, final View view, final AppCompatButton confirmButton, final ImageView iconView) {
        super(o, view, 0);
        this.confirmButton = confirmButton;
        this.iconView = iconView;
    }
}
