/*
 * Adapter over ViewModelRef rows that inflates item_summary_line for every view type and colours
 * the two text views of each row after BaseAdapter binds it. The colour depends first on count and
 * then on selected.
 */
package app.recycler;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import app.base.Navigator;
import strings.StringDecoder;
import common.AppContext;
import model.ViewModelRef;
import app.holder.BindingHolder;
import app.ui.binding.TwoTextBinding;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class ColorTextAdapter extends BaseAdapter<TwoTextBinding, Navigator> {
    @Override
    public void onBindViewHolder(BindingHolder bindingHolder, int position) {
        super.onBindViewHolder(bindingHolder, position);
        ViewDataBinding binding = bindingHolder.binding;
        Object obj = this.items.get(position);
        Intrinsics.checkNotNull(obj,
                StringDecoder.decode(""));
        ViewModelRef viewModelRef = (ViewModelRef) obj;
        if (!(binding instanceof TwoTextBinding)) {
            return;
        }
        // There are three cases. A count above zero with selected set gives a selected label and a
        // red title. A count above zero without it gives an item_header_text label and a
        // light_grey title. A count of zero or below greys only the label.
        if (viewModelRef.count > 0) {
            if (viewModelRef.selected) {
                ((TwoTextBinding) binding).labelView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.selected));
                ((TwoTextBinding) binding).titleView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.red));
                return;
            }
            ((TwoTextBinding) binding).labelView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.item_header_text));
            ((TwoTextBinding) binding).titleView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.light_grey));
            return;
        }
        ((TwoTextBinding) binding).labelView.setTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.light_grey));
    }

    public ColorTextAdapter() {
        super(0, null);
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_summary_line;
    }
}
