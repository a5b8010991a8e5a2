/*
 * Data-binding base for a single-label layout; it carries an option item and an options view model
 * as plain fields for binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import app.health.viewmodel.OptionsViewModel;
import options.OptionItem;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final TextView label;
    public OptionItem item;
    public OptionsViewModel viewModel;

    public TitleBinding(Object bindingComponent, View root, TextView label) {
        // The 0 tells ViewDataBinding that no observable local fields are tracked.
        super(bindingComponent, root, 0);
        this.label = label;
    }
}
