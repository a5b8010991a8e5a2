/*
 * Adapter over ToggleItem rows that inflates item_label_view for every view type and recolours
 * each row's label after BaseAdapter has done its own binding. It is built with no view model.
 */
package app.recycler;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.base.Navigator;
import strings.StringDecoder;
import common.AppContext;
import app.holder.BindingHolder;
import pickers.ToggleItem;
import app.ui.binding.BaseSelectableBinding;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ColorStateAdapter extends BaseAdapter<BaseSelectableBinding, Navigator> {
    @Override
    public void onBindViewHolder(BindingHolder bindingHolder, int position) {
        super.onBindViewHolder(bindingHolder, position);
        ViewDataBinding binding = bindingHolder.binding;
        // Items must be non-null ToggleItem values; a null entry fails the not-null check and any
        // other type fails the cast below.
        Object obj = this.items.get(position);
        Intrinsics.checkNotNull(obj,
                StringDecoder.decode(""));
        ToggleItem selectableItem = (ToggleItem) obj;
        // The colour is set on both branches, so a recycled holder never keeps the label colour of
        // the row it showed before.
        if (binding instanceof BaseSelectableBinding) {
            if (selectableItem.checked) {
                ((BaseSelectableBinding) binding).label.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.dusty_red));
            } else {
                ((BaseSelectableBinding) binding).label.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.item_header_text));
            }
        }
    }

    public ColorStateAdapter() {
        super(0, null);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_label_view;
    }
}
