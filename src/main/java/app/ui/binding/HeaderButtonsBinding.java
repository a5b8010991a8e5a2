/*
 * Holds references to a header with left and right buttons, a layout, a title and an included
 * layout's own binding, all set once by the constructor.
 */
package app.ui.binding;

import android.view.View;

import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton leftButton;
    @NonNull
    public final AppCompatButton rightButton;
    @NonNull
    public final ConstraintLayout headerLayout;
    @NonNull
    public final LinearLayoutBinding includedLayout;
    @NonNull
    public final TextView titleText;

    public HeaderButtonsBinding(Object bindingComponent, View root, AppCompatButton leftButton, AppCompatButton rightButton, ConstraintLayout headerLayout, LinearLayoutBinding includedLayout, TextView titleText) {
        // Unlike the other header bindings here, which pass zero, this one asks the base class to
        // track one observable local field.
        super(bindingComponent, root, 1);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.headerLayout = headerLayout;
        this.includedLayout = includedLayout;
        this.titleText = titleText;
    }
}
