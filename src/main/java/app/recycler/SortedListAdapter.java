package app.recycler;

import android.annotation.SuppressLint;

import java.util.List;

import app.R;
import app.base.BaseAdapter;
import app.health.viewmodel.UnlockViewModel;
import app.ui.binding.BaseTextBinding;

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
            if (list.size() > 1) {
                TG9JnE.Sa9dK_2.z(list, new ItemComparator<>());
            }
            this.items.clear();
            this.items.addAll(list);
        } else {
            this.items.clear();
        }
        notifyDataSetChanged();
    }
}
