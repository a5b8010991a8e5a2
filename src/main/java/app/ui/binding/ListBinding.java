/*
 * Base binding with a RecyclerView and a settings image view, both set once in the constructor. No
 * observable is watched.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base of the blood-sugar range screen's binding: its condition list and settings icon. */
public abstract class ListBinding extends ViewDataBinding {
    /**
     * This list field is named root but is a child view, not the binding's root view passed in as
     * rootView.
     */
    @NonNull
    public final RecyclerView root;
    @NonNull
    public final AppCompatImageView ic_settings;

    public ListBinding(Object bindingComponent, View rootView, RecyclerView root, AppCompatImageView ic_settings) {
        super(bindingComponent, rootView, 0);
        this.root = root;
        this.ic_settings = ic_settings;
    }
}
