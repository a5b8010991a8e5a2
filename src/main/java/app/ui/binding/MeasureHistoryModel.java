/*
 * Base for a layout with a confirm button and a cancel image view, both set once in the
 * constructor. No variable or observable is held here.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class MeasureHistoryModel extends ViewDataBinding {
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final AppCompatImageView cancelButton;

    public MeasureHistoryModel(Object bindingComponent, View root, AppCompatButton confirmButton, AppCompatImageView cancelButton) {
        // Zero observed fields, so onFieldChange gets no calls through this base.
        super(bindingComponent, root, 0);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }
}
