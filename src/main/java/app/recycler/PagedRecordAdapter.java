package app.recycler;

import com.health.app.obvalin.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.health.viewmodel.BmiHistoryModel;
import app.holder.BindingHolder;
import app.list.BindingListAdapter;
import app.model.BodyProfile;

/** The BMI records of the history, a page at a time; each row is bound to its record and to the model. */
public final class PagedRecordAdapter extends BindingListAdapter {
    public final BmiHistoryModel listener;

    public PagedRecordAdapter(BmiHistoryModel model) {
        super(DIFF_CALLBACK);
        this.listener = model;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_bmi_record_item, parent, false));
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
            return ((BodyProfile) oldItem).measuredAt == ((BodyProfile) newItem).measuredAt;
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };
}
