/*
 * List adapter that hands a HistoryViewState to BaseAdapter, runs init() once constructed, and
 * inflates item_working for every row, since getLayoutId ignores the view type it is given.
 */
package app.recycler;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.health.viewmodel.HistoryViewState;
import app.health.viewmodel.HomeViewModel;
import com.health.app.obvalin.R;

public final class AlternateBindingAdapter extends BaseAdapter<ViewDataBinding, HomeViewModel> {
    public AlternateBindingAdapter(HistoryViewState historyViewState) {
        super(4, historyViewState);
        init();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_working;
    }
}
