package app.chart.format;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** A pie slice's value, a record count, as a whole number. */
public final class SliceValueFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
