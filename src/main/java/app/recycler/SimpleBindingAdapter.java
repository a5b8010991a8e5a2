/*
 * Adapter that hands a HomeViewModel to BaseAdapter, runs init() once constructed, and inflates
 * list_item_title for every row whatever the view type.
 */
package app.recycler;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.health.viewmodel.HomeViewModel;
import com.health.app.obvalin.R;

public final class SimpleBindingAdapter extends BaseAdapter<ViewDataBinding, HomeViewModel> {
    public SimpleBindingAdapter(HomeViewModel homeViewModel) {
        super(4, homeViewModel);
        init();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.list_item_title;
    }
}
