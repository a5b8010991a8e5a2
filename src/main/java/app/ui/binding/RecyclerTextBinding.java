package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.LanguageSettingsModel;

/**
 * Abstract holder for an included container binding, a list and a header. A concrete subclass maps
 * the layout and supplies these views.
 */
public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearContainerBinding containerBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatTextView headerText;

    /**
     * Public and mutable, and nothing in this class assigns it.
     */
    public LanguageSettingsModel heart;

    public RecyclerTextBinding(Object bindingComponent, View root,
            LinearContainerBinding containerBinding, RecyclerView recyclerView,
            AppCompatTextView headerText) {
        super(bindingComponent, root, 3);
        this.containerBinding = containerBinding;
        this.recyclerView = recyclerView;
        this.headerText = headerText;
    }
}
