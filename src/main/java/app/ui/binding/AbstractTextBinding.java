/*
 * Abstract data-binding base that holds the title and subtitle text views and the item and view
 * model variables. A concrete binding passes the two views in through its constructor and
 * implements both setters.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.ResourceListViewModel;
import app.model.DetailItem;

public abstract class AbstractTextBinding extends ViewDataBinding {
    public ResourceListViewModel viewModel;
    public DetailItem item;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public AbstractTextBinding(final Object _bindingComponent, final View _root
        , final AppCompatTextView titleText, final AppCompatTextView subtitleText
        ) {
        // Passes zero as the count of observed local fields, so this binding registers no LiveData
        // or observable of its own.
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable final DetailItem item);
    public abstract void setViewModel(@Nullable final ResourceListViewModel viewModel);

}
