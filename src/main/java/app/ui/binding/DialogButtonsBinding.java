/*
 * Base binding for a dialog with primary and secondary buttons, an icon, a RecyclerView list and a
 * count text, with no observed fields.
 */
package app.ui.binding;

import android.view.View;

import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DialogButtonsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatButton secondaryButton;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final AppCompatTextView countText;

    /**
     * The argument order matches the field order, and a subclass must keep it; swapping the two
     * buttons still compiles.
     */
    public DialogButtonsBinding(Object bindingComponent, View root, AppCompatButton primaryButton, AppCompatButton secondaryButton, ImageView iconView, RecyclerView listView, AppCompatTextView countText) {
        super(bindingComponent, root, 0);
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.iconView = iconView;
        this.listView = listView;
        this.countText = countText;
    }
}
