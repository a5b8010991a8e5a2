/*
 * Offers the whole numbers 1 to 600 on a wheel, preset to the range's current value; confirm
 * writes the pick into that range and passes it to listener. The range and unit come from the
 * fragment's arguments, which the caller must fill before showing it.
 */
package dialog;

import com.health.app.obvalin.R;
import java.util.ArrayList;
import java.util.List;

import app.model.BodyMetrics;
import app.ui.binding.WheelButtonsBinding;
import listeners.RangeSelectListener;
import navigator.BaseDialogFragment;
import strings.StringDecoder;

/**
 * The blood-sugar range dialog: a number wheel for the condition's normal upper bound, in the
 * unit the screen passes; confirming hands the changed condition to the listener.
 */
public final class RangeDialog extends BaseDialogFragment<WheelButtonsBinding> {
    public RangeSelectListener listener;

    public RangeDialog() {
        super(R.layout.dialog_range_picker);
    }

    @Override
    public void bindViews() {
        BodyMetrics range = (BodyMetrics) requireArguments().getSerializable(StringDecoder.decode(""));
        int unit = requireArguments().getInt(StringDecoder.decode(""));
        List<CharSequence> values = new ArrayList<>();
        for (int i = 1; i <= 600; i++) {
            values.add(String.valueOf(i));
        }
        getBinding().wvNumeric.setEntries(values);
        // formatMid gives text in the passed unit, which is rounded to the nearest whole step:
        // "5.6" selects 6.
        getBinding().wvNumeric.setSelectValue(Math.round(Float.parseFloat(range.formatMid(unit))));
        getBinding().btnLeft.setOnClickListener(v -> dismissAllowingStateLoss());
        getBinding().btnRight.setOnClickListener(v -> {
            CharSequence chosen = getBinding().wvNumeric.getCurrentItem();
            // With no pick or no listener nothing is saved, but the dialog still closes.
            if (chosen != null && listener != null) {
                range.weight = Float.parseFloat(chosen.toString());
                range.unit = unit;
                listener.onRangeSelected(range);
            }
            dismissAllowingStateLoss();
        });
    }
}
