/*
 * Abstract data-binding base that holds two buttons, an image view and a RecyclerView plus the
 * BPNoteViewModel variable. A concrete binding passes the views in from its constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.BPNoteViewModel;

public abstract class RecyclerPageBaseBinding extends ViewDataBinding {
    public BPNoteViewModel viewModel;
    @NonNull
    public final AppCompatButton firstButton;
    @NonNull
    public final AppCompatButton secondButton;
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerPageBaseBinding(final Object _bindingComponent, final View _root
        , final AppCompatButton firstButton, final AppCompatButton secondButton, final AppCompatImageView imageView, final RecyclerView recyclerView
        ) {
        // Declares one observed local field, so a subclass can register a single LiveData or
        // observable under id 0.
        super(_bindingComponent, _root, 1);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

}
