/*
 * Dialog fragment that lets the user pick a date and time, capped at ChartUtils.endTime(), and
 * hands the chosen milliseconds to OnTimeSelectedListener on confirm. The starting value is the
 * current time, unless onCreate finds arguments and reads the time stored under timeArgKey. The
 * picker's change callback keeps selectedMillis current, so handleAction reports the value last
 * shown.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.os.Bundle;

import com.loper7.date_time_picker.DateTimePicker;

import util.ChartUtils;
import app.ui.binding.DatePickerBaseBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import strings.StringDecoder;

/**
 * 选择日期对话框
 */
public final class DateTimePickerDialog extends BaseDialogFragment<DatePickerBaseBinding> {

    public static final Companion companion = new Companion();
    public static final String timeArgKey;
    /**
     * Epoch milliseconds; replaced by the argument in onCreate and by each picker change.
     */
    public long selectedMillis;
    public OnTimeSelectedListener timeListener;

    public DateTimePickerDialog() {
        super(R.layout.dialog_date_time_picker);
        this.selectedMillis = System.currentTimeMillis();
    }

    static {
        timeArgKey = StringDecoder.decode("");
    }

    public static final class Companion { }

    public interface OnTimeSelectedListener {
        void onSelected(long value);
    }

    @Override
    public final void bindViews() {
        DateTimePicker timePicker = getBinding().dateTimePicker;
        timePicker.setGlobal(1);
        timePicker.setMaxMillisecond(ChartUtils.endTime());
        timePicker.setWrapSelectorWheel(false);
        // Seeds the wheel with selectedMillis, so the argument value shows only if onCreate has
        // already run.
        timePicker.setDefaultMillisecond(this.selectedMillis);
        timePicker.setOnDateTimeChangedListener(new Function1<Long, Unit>() {
            @Override
            public Unit invoke(Long millis) {
                DateTimePickerDialog.this.selectedMillis = millis.longValue();
                return Unit.INSTANCE;
            }
        });
        getBinding().confirmButton.setOnClickListener(new PromptButtonClickListener(this, 1));
    }

    /** The confirm button: hands the chosen time on and closes. */
    public final void handleAction() {
        if (timeListener != null) {
            timeListener.onSelected(selectedMillis);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        Bundle args;
        super.onCreate(savedInstanceState);
        if ((args = this.getArguments()) != null) {
            // getLong returns 0 when the arguments exist but lack the key, which seeds the picker
            // at the epoch rather than now.
            this.selectedMillis = args.getLong(timeArgKey);
        }
    }
}
