/*
 * Abstract data-binding base that exposes a header bar binding, a RecyclerView and a text view,
 * plus a public LanguageSettingsModel field for subclasses to set.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.LanguageSettingsModel;

public abstract class RecyclerTextBinding extends ViewDataBinding {

    @NonNull
    public final LinearContainerBinding headerBar;
    @NonNull
    public final RecyclerView itemList;
    @NonNull
    public final AppCompatTextView emptyText;

    public LanguageSettingsModel mModel;

    public RecyclerTextBinding(Object bindingComponent, View root,
            LinearContainerBinding headerBar, RecyclerView itemList,
            AppCompatTextView emptyText) {
        // The 3 reserves three local observable field slots for subclasses.
        super(bindingComponent, root, 3);
        this.headerBar = headerBar;
        this.itemList = itemList;
        this.emptyText = emptyText;
    }
}
