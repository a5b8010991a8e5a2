/*
 * ListAdapter for BsRecord rows that inflates item_record for every view type. Each row is bound
 * to its record, to a level computed by ChartMath from that record, and to the BSHistoryModel.
 * DIFF_CALLBACK tells rows apart by id and compares contents by equality, so only changed rows are
 * rebound.
 */
package app.recycler;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import chart.ChartMath;
import strings.StringDecoder;
import common.AppContext;
import app.health.viewmodel.BSHistoryModel;
import app.holder.BindingHolder;
import app.list.BindingListAdapter;
import app.model.BsRecord;
import app.ui.binding.ProfileCardBaseBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Intrinsics;

public final class ItemListAdapter extends BindingListAdapter {
    public final BSHistoryModel listener;

    public ItemListAdapter(BSHistoryModel bSHistoryModel) {
        super(DIFF_CALLBACK);
        this.listener = bSHistoryModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The same layout is inflated for every view type; the parent is passed for layout params,
        // but the row is not attached to it.
        ProfileCardBaseBinding inflate = (ProfileCardBaseBinding) DataBindingUtil.inflate(LayoutInflater.from(AppContext.getContext()), R.layout.item_record, viewGroup, false);
        return new BindingHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        BindingHolder viewHolder = (BindingHolder) holder;
        if (viewHolder.binding instanceof ProfileCardBaseBinding) {
            // Items must be BsRecord values; a null item is allowed and leads to a null level
            // handler.
            BsRecord bsData = (BsRecord) getItem(i);
            ViewDataBinding binding = viewHolder.binding;
            Intrinsics.checkNotNull(binding,
                    StringDecoder.decode("59fQvZrL2sjEwchy1t6EqLTKtY3t0YS/6damyMu+wHLo8tSqc7qw2qfKybLm3OGIt8LEgNvo06nAuLXSp8bFxdvK4si6u8K5osLYqsCZrdzoxrfG4cnror/FyMHm8qauwbuq2+A="));
            ProfileCardBaseBinding profileCardBaseBinding = (ProfileCardBaseBinding) binding;
            profileCardBaseBinding.setDetailHandler(bsData);
            profileCardBaseBinding.setItemHandler(bsData != null ? ChartMath.levelOf(ChartMath.INSTANCE, bsData) : null);
            profileCardBaseBinding.setSummary(this.listener);
        }
    }

    public static final DiffUtil.ItemCallback<Object> DIFF_CALLBACK = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areContentsTheSame(Object obj, Object obj2) {
            return Intrinsics.areEqual((BsRecord) obj, (BsRecord) obj2);
        }

        @Override
        public boolean areItemsTheSame(Object obj, Object obj2) {
            // Identity rests on the id field alone, so a record that keeps its id while other
            // fields change is animated as an update, not as a remove and insert.
            return ((BsRecord) obj).id == ((BsRecord) obj2).id;
        }
    };
}
