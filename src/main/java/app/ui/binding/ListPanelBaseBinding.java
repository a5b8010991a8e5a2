/*
 * Base for a panel binding that holds a primary button, an icon, a container layout and a
 * RecyclerView for subclasses, and it declares no variables. Passing 0 to the ViewDataBinding
 * constructor means the binding tracks no observable fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListPanelBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton primaryButton;
    @NonNull
    public final AppCompatImageView iconView;
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final RecyclerView itemList;

    public ListPanelBaseBinding(final Object o, final View view, final AppCompatButton primaryButton, final AppCompatImageView iconView, final LinearLayout containerLayout, final RecyclerView itemList) {
        super(o, view, 0);
        this.primaryButton = primaryButton;
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.itemList = itemList;
    }
}
