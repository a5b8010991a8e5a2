/*
 * Declares the binding shape for a layout with an included header binding, a RecyclerView of items
 * and an empty-state text. A subclass constructor hands in each one, and each is then fixed for
 * the binding's lifetime.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    @NonNull
    public final LinearContainerBinding includedHeader;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView emptyText;

    public AbstractListBinding(final Object bindingComponent, final View view, final LinearContainerBinding includedHeader, final RecyclerView itemList, final AppCompatTextView emptyText) {
        // The 1 is the count of local observable fields that ViewDataBinding reserves tracking
        // slots for.
        super(bindingComponent, view, 1);
        this.includedHeader = includedHeader;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
