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

/**
 * The heart-rate records of the measurement history, a page at a time (item_measure_record rows,
 * each bound to its record and to the model). ResourceListViewModel names it without an import.
 */
public final class ListHelper extends BindingListAdapter {
    public final ResourceListViewModel listener;

    public ListHelper(ResourceListViewModel model) {
        super(DIFF_CALLBACK);
        this.listener = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), 2131558624, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = ((BindingHolder) holder).binding;
        binding.setVariable(3, getItem(position));
        binding.setVariable(4, listener);
        binding.executePendingBindings();
    }

    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return ((DetailItem) oldItem).id == ((DetailItem) newItem).id;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };
}
