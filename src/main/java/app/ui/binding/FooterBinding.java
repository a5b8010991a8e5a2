/*
 * Abstract binding base that keeps a layout's button and RecyclerView as non-null final fields for
 * subclasses and callers.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton button;
    @NonNull
    public final RecyclerView list;

    public FooterBinding(Object bindingComponent, View root, AppCompatButton button, RecyclerView list) {
        // The 0 tells ViewDataBinding that no local fields are observed.
        super(bindingComponent, root, 0);
        this.button = button;
        this.list = list;
    }
}
