/*
 * Base for a screen with a vertical and a horizontal RecyclerView. A public OptionsViewModel field
 * is left for the subclass to bind.
 */
package app.ui.binding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.OptionsViewModel;

public abstract class ListBaseBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView verticalList;
    @NonNull
    public final RecyclerView horizontalList;
    public OptionsViewModel viewModel;

    public ListBaseBinding(Object bindingComponent, View root, RecyclerView verticalList, RecyclerView horizontalList) {
        // Two observed field slots, so a subclass can watch up to two observables, reported to
        // onFieldChange as ids 0 and 1.
        super(bindingComponent, root, 2);
        this.verticalList = verticalList;
        this.horizontalList = horizontalList;
    }
}
