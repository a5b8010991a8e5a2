/*
 * Adapter that gives the first three positions one layout and every later position another. It
 * then fills in a model on rows whose binding is a SummaryBinding.
 */
package app.recycler;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import strings.StringDecoder;
import app.health.viewmodel.MoodStatsViewModel;
import app.holder.BindingHolder;
import app.model.ScheduleEntry;
import app.ui.binding.SummaryBinding;
import state.PressureLevel;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Intrinsics;

public final class FooterAdapter extends BaseAdapter<ViewDataBinding, MoodStatsViewModel> {
    public final int footerViewType;

    public FooterAdapter(MoodStatsViewModel moodStatsViewModel) {
        super(4, moodStatsViewModel);
        init();
        this.footerViewType = 1;
    }

    @Override
    public int getLayoutId(int i) {
        // Receives the view type from getItemViewType: type 1 maps to item_row_launcher and
        // anything else to item_card_appcompat.
        return i == this.footerViewType ? R.layout.item_row_launcher : R.layout.item_card_appcompat;
    }

    @Override
    public int getItemViewType(int i) {
        // Position 2 gives type 0 and position 3 or later gives footerViewType, so with five items
        // the last two use the footer layout.
        return i >= 3 ? this.footerViewType : 0;
    }

    @Override
    public void onBindViewHolder(BindingHolder bindingHolder, int position) {
        super.onBindViewHolder(bindingHolder, position);
        ViewDataBinding binding = bindingHolder.binding;
        if (binding instanceof SummaryBinding) {
            Intrinsics.checkNotNull(binding,
                    StringDecoder.decode("59fQvZrL2sjEwchy1t6EqLTKtY3t0YS/6damyMu+wHLo8tSqc7qw2qfKybLm3OGIt8LEgNvo06nAuLXSp8bFxdvK4si6u8K5osLYqsCZsbXoz8mZ49vtycjLlrvi3c2zug=="));
            SummaryBinding summaryBinding = (SummaryBinding) binding;
            ScheduleEntry event = summaryBinding.stateHolder;
            // The model is replaced only when the binding already holds a ScheduleEntry; with
            // none, whatever model it had stays.
            if (event != null) {
                summaryBinding.setModel(PressureLevel.of(event.mode));
            }
        }
    }
}
