/*
 * ListAdapter for ScheduleEntry rows that inflates layout_item_medicine for every view type. Each
 * row is bound to its entry, to a PressureLevel derived from the entry's mode, and to the
 * PagedRecordModel. Updates are diffed with DIFF_CALLBACK, which matches rows by timestamp and
 * checks contents by equality.
 */
package app.recycler;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import strings.StringDecoder;
import common.AppContext;
import app.health.viewmodel.PagedRecordModel;
import app.holder.BindingHolder;
import app.list.BindingListAdapter;
import app.model.ScheduleEntry;
import app.ui.binding.ProfileBinding;
import state.PressureLevel;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Intrinsics;

public final class ItemDiffAdapter extends BindingListAdapter {
    public final PagedRecordModel listener;

    public ItemDiffAdapter(PagedRecordModel pagedRecordModel) {
        super(DIFF_CALLBACK);
        this.listener = pagedRecordModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates through the application context with attachToRoot false, since RecyclerView
        // attaches the row itself.
        ProfileBinding inflate = (ProfileBinding) DataBindingUtil.inflate(LayoutInflater.from(AppContext.getContext()), R.layout.layout_item_medicine, viewGroup, false);
        return new BindingHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BindingHolder viewHolder = (BindingHolder) holder;
        if (viewHolder.binding instanceof ProfileBinding) {
            // The list must hold only ScheduleEntry items, because other types fail this cast; a
            // null item is tolerated below.
            ScheduleEntry pojo = (ScheduleEntry) getItem(i);
            ViewDataBinding binding = viewHolder.binding;
            Intrinsics.checkNotNull(binding,
                    StringDecoder.decode(""));
            ProfileBinding profileBinding = (ProfileBinding) binding;
            profileBinding.setDetails(pojo);
            // A null entry gets a null click handler instead of a PressureLevel lookup on its
            // mode.
            profileBinding.setClickHandler(pojo != null ? PressureLevel.of(pojo.mode) : null);
            profileBinding.setItem(this.listener);
        }
    }

    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return Intrinsics.areEqual((ScheduleEntry) obj, (ScheduleEntry) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            // Two entries count as the same row when their timestamps match, so entries that share
            // a timestamp are treated as one item being updated.
            return ((ScheduleEntry) obj).timestamp == ((ScheduleEntry) obj2).timestamp;
        }
    };
}
