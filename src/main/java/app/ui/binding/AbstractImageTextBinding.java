/*
 * Pairs an image view and a label view from a data-bound layout with a mutable BodyProfile field,
 * mViewState.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.model.BodyProfile;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView labelView;
    public BodyProfile mViewState;

    public AbstractImageTextBinding(Object bindingComponent, View root, AppCompatImageView imageView, AppCompatTextView labelView) {
        // Zero local fields, so nothing observable is tracked at this level.
        super(bindingComponent, root, 0);
        this.imageView = imageView;
        this.labelView = labelView;
    }
}
