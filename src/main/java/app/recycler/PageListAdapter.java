/*
 * Adapter over ListItem rows that inflates item_summary for every view type, and whose
 * replaceItems sorts incoming rows with ItemComparator before showing them.
 */
package app.recycler;

import android.annotation.SuppressLint;

import java.util.List;

import app.base.BaseAdapter;
import strings.StringDecoder;
import app.health.viewmodel.DashboardModel;
import app.model.ListItem;
import app.ui.binding.ItemCheckBinding;
import com.health.app.obvalin.R;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageListAdapter extends BaseAdapter<ItemCheckBinding, DashboardModel> {
    public PageListAdapter(DashboardModel dashboardModel) {
        super(4, dashboardModel);
        init();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_summary;
    }

    /**
     * A null entry fails the not-null check and a non-ListItem fails the cast.
     */
    public final ListItem getItem(int i) {
        Object obj = this.items.get(i);
        Intrinsics.checkNotNull(obj,
                StringDecoder.decode(""));
        return (ListItem) obj;
    }

    @Override
    @SuppressLint("NotifyDataSetChanged")
    public void replaceItems(List<Object> list) {
        if (!list.isEmpty()) {
            // Sorts the caller's list in place, so the list passed in is reordered too, before it
            // is copied into items.
            CollectionsKt.sortWith(list, new ItemComparator());
            this.items.clear();
            this.items.addAll(list);
        } else {
            this.items.clear();
        }
        notifyDataSetChanged();
    }
}
