package app.chart.format;

import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** The text by a pie slice: its record count. */
public final class SliceValueFormatter extends ValueFormatter {
    @Override
    public String getPieLabel(float value, PieEntry pieEntry) {
        return String.valueOf(Math.round(value));
    }
}
