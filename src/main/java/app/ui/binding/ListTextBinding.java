/*
 * Abstract data-binding base that holds a nested LinearContainerBinding, a RecyclerView and a
 * header text view for subclasses to fill.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearContainerBinding containerBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView headerText;

    public ListTextBinding(Object bindingComponent, View root,
            LinearContainerBinding containerBinding, RecyclerView recyclerView,
            AppCompatTextView headerText) {
        // The 1 is the number of local observable fields that subclasses can register and then
        // receive onFieldChange calls for.
        super(bindingComponent, root, 1);
        this.containerBinding = containerBinding;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }
}
