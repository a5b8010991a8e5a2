package app.list;

import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

/** A paged list adapter over items diffed by the given callback; subclasses create and bind the rows. */
public abstract class BindingListAdapter extends PagingDataAdapter<Object, RecyclerView.ViewHolder> {
    protected BindingListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
