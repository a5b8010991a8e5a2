/*
 * Adapter over SummaryItem rows that restyles part of the label in the first text view after
 * BaseAdapter binds a row, giving it a smaller 11sp size and the item_text_left colour. Labels
 * that lack the looked-up text are left unstyled here. Any exception during this styling is
 * printed and swallowed, so binding goes on.
 */
package app.recycler;

import android.content.Context;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;

import androidx.databinding.ViewDataBinding;

import app.base.BaseAdapter;
import strings.StringDecoder;
import common.AppContext;
import ui.SummaryItem;
import app.health.viewmodel.BodyScaleModel;
import app.holder.BindingHolder;
import app.ui.binding.ThreeTextBinding;
import com.health.app.obvalin.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;

public final class SpannableTextAdapter extends BaseAdapter<ThreeTextBinding, BodyScaleModel> {
    /**
     * Calls BaseAdapter's no-argument constructor implicitly, so no view model is passed.
     */
    public SpannableTextAdapter() {
        init();
    }

    @Override
    public int getLayoutId(int i) {
        return R.layout.item_interpret_text;
    }

    @Override
    public void onBindViewHolder(BindingHolder bindingHolder, int position) {
        super.onBindViewHolder(bindingHolder, position);
        try {
            Object obj = this.items.get(position);
            Intrinsics.checkNotNull(obj,
                    StringDecoder.decode(""));
            SummaryItem textRef = (SummaryItem) obj;
            if (StringsKt.contains(textRef.label, StringDecoder.decode(""), false)) {
                int indexOf$default = StringsKt.indexOf(textRef.label, StringDecoder.decode(""), 0, false);
                // The span runs from the index found above to one past the index found here, so it
                // covers a single character when both lookups land on the same spot.
                int indexOf$default2 = StringsKt.indexOf(textRef.label, StringDecoder.decode(""), 0, false) + 1;
                ViewDataBinding binding = bindingHolder.binding;
                Intrinsics.checkNotNull(binding,
                        StringDecoder.decode(""));
                ThreeTextBinding threeTextBinding = (ThreeTextBinding) binding;
                SpannableString spannableString = new SpannableString(textRef.label);
                Context context = AppContext.getContext();
                // Converts 11sp to pixels with the display metrics and truncates the result to
                // int; at a scaled density of 2.0 that is 22 px.
                int textSizePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11.0f, context.getResources().getDisplayMetrics());
                spannableString.setSpan(new AbsoluteSizeSpan(textSizePx), indexOf$default, indexOf$default2, 34);
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(AppContext.getContext(), R.color.item_text_left)), indexOf$default, indexOf$default2, 34);
                threeTextBinding.firstText.setText(spannableString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
