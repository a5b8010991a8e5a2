/*
 * Holds the action button, label and ViewPager2 of a pager screen plus a StatsViewModel slot, and
 * passes a local field count of 3 to the base binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.health.viewmodel.StatsViewModel;

public abstract class PagerButtonBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final TextView labelText;
    @NonNull
    public final ViewPager2 pager;

    /**
     * Starts as null because the constructor leaves it unset.
     */
    public StatsViewModel viewModel;

    public PagerButtonBinding(final Object bindingComponent, final View root, final AppCompatButton actionButton,
        final TextView labelText, final ViewPager2 pager) {
        super(bindingComponent, root, 3);
        this.actionButton = actionButton;
        this.labelText = labelText;
        this.pager = pager;
    }

}
