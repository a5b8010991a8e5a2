// Stand-in for the loper7 date-time picker view (com.loper7.date_time_picker): shows the chosen time as text.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.text.DateFormat;
import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class DateTimePicker extends FrameLayout {
    private final TextView label;
    private long millis = System.currentTimeMillis();
    private long minMillis = Long.MIN_VALUE;
    private long maxMillis = Long.MAX_VALUE;
    private int global;
    private boolean wrapSelectorWheel = true;
    private Function1<? super Long, Unit> listener;

    public DateTimePicker(Context context) {
        this(context, null);
    }

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        addView(label);
        show();
    }

    /**
     * The display mode and wrap flag are only stored; the label always shows the full date and
     * time as text instead of the real picker's wheels.
     */
    public void setGlobal(int global) {
        this.global = global;
    }

    public void setWrapSelectorWheel(boolean wrap) {
        this.wrapSelectorWheel = wrap;
    }

    public void setMinMillisecond(long min) {
        minMillis = min;
        setDefaultMillisecond(millis);
    }

    public void setMaxMillisecond(long max) {
        maxMillis = max;
        setDefaultMillisecond(millis);
    }

    public void setDefaultMillisecond(long value) {
        millis = Math.max(minMillis, Math.min(maxMillis, value));
        show();
    }

    /** What a turn of the wheels does: sets the time (kept within the bounds) and reports it. */
    public void select(long value) {
        setDefaultMillisecond(value);
        if (listener != null) {
            listener.invoke(millis);
        }
    }

    public void setOnDateTimeChangedListener(Function1<? super Long, Unit> listener) {
        this.listener = listener;
    }

    private void show() {
        label.setText(DateFormat.getDateTimeInstance().format(new Date(millis)));
    }
}
