/*
 * Holds the check box, leading icon and two text views of a selectable list row, with slots for a
 * DashboardModel and a ListItem; it passes a local field count of 0, so this binding observes no
 * fields itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.DashboardModel;
import app.model.ListItem;

public abstract class ItemCheckBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox selectBox;
    /**
     * Like viewModel, this mutable field is not set by the constructor and starts as null.
     */
    public ListItem listener;
    @NonNull
    public final AppCompatImageView leadingIcon;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public DashboardModel viewModel;

    public ItemCheckBinding(final Object bindingComponent, final View root, final CheckBox selectBox, final AppCompatImageView leadingIcon,
        final AppCompatTextView titleText, final AppCompatTextView subtitleText) {
        super(bindingComponent, root, 0);
        this.selectBox = selectBox;
        this.leadingIcon = leadingIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
