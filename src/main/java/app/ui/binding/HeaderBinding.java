/*
 * Exposes a header's icon, title and value views as final fields filled by the constructor, plus a
 * BsLevel handler that is set separately.
 */
package app.ui.binding;

import chart.BsLevel;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;


public abstract class HeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final AppCompatTextView titleView;
    @NonNull
    public final AppCompatTextView valueView;
    /**
     * The constructor does not assign this, so it stays null until some caller sets it.
     */
    public BsLevel handler;

    public HeaderBinding(Object bindingComponent, View root, AppCompatImageView iconView, AppCompatTextView titleView, AppCompatTextView valueView) {
        super(bindingComponent, root, 0);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
    }
}
