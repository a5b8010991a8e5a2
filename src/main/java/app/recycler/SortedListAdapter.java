/*
 * Adapter over item_unlock rows whose replaceItems orders incoming items with ItemComparator
 * before swapping them in and redrawing the whole list.
 */
package app.recycler;

import android.annotation.SuppressLint;

import java.util.List;

import app.base.BaseAdapter;
import app.health.viewmodel.UnlockViewModel;
import app.ui.binding.BaseTextBinding;
import com.health.app.obvalin.R;
import kotlin.collections.CollectionsKt;

public final class SortedListAdapter extends BaseAdapter<BaseTextBinding, UnlockViewModel> {
    public SortedListAdapter(UnlockViewModel unlockViewModel) {
        super(4, unlockViewModel);
        init();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_unlock;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<Object> list) {
        if (!list.isEmpty()) {
            // A one-item list is already in order, so sorting is skipped; otherwise the caller's
            // list is reordered in place.
            if (list.size() > 1) {
                CollectionsKt.sortWith(list, new ItemComparator<>());
            }
            this.items.clear();
            this.items.addAll(list);
        } else {
            // Empty input clears the rows and still triggers a redraw.
            this.items.clear();
        }
        notifyDataSetChanged();
    }
}
