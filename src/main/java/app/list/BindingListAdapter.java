package app.list;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

/** A list adapter over items diffed by the given callback; subclasses create and bind the rows. */
public abstract class BindingListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    protected BindingListAdapter(DiffUtil.ItemCallback<Object> diffCallback) {
        super(diffCallback);
    }
}
