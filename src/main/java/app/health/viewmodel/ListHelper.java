/*
 * Recycler adapter for paged measurement items: each row inflates item_measure_record through data
 * binding, gets its item and the shared model as binding variables, and rows are diffed by id,
 * then by full equality.
 */
package app.health.viewmodel;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.holder.BindingHolder;
import app.list.BindingListAdapter;
import app.model.DetailItem;
import com.health.app.obvalin.R;

/** The heart-rate measurements of the history, a page at a time; each row is bound to its record and to the model. */
public final class ListHelper extends BindingListAdapter {
    public final ResourceListViewModel model;

    public ListHelper(ResourceListViewModel model) {
        super(DIFF_CALLBACK);
        this.model = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_measure_record, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((BindingHolder) holder).binding;
        // Binding variables 3 and 4 take the item and the model; executePendingBindings applies
        // them now so a recycled row does not show the previous item for a frame.
        binding.setVariable(3, getItem(position));
        binding.setVariable(4, model);
        binding.executePendingBindings();
    }

    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Items are cast to DetailItem, so any other type in the list throws
            // ClassCastException; an equal id means the same row.
            return ((DetailItem) oldItem).id == ((DetailItem) newItem).id;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            // DetailItem.equals compares all eight fields, so a change in any of them rebinds the
            // row.
            return oldItem.equals(newItem);
        }
    };
}
