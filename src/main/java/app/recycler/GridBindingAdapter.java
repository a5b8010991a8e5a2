/*
 * Adapter that passes an OptionsViewModel to BaseAdapter without calling init() and inflates
 * item_menu_grid for every row, ignoring the view type.
 */
package app.recycler;

import app.base.BaseAdapter;
import app.health.viewmodel.OptionsViewModel;
import app.ui.binding.PlainBinding;
import com.health.app.obvalin.R;

public final class GridBindingAdapter extends BaseAdapter<PlainBinding, OptionsViewModel> {
    public GridBindingAdapter(OptionsViewModel optionsViewModel) {
        super(4, optionsViewModel);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_menu_grid;
    }
}
