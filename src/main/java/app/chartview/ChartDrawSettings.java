/*
 * Formatter for the bar and candle charts. getBarLabel and getCandleLabel choose between label,
 * value and nothing for each entry. Both route numbers through getFormattedValue, whose style
 * wholeNumbers fixes.
 */
package app.chartview;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import chartentry.IndexedBpEntry;

import java.util.Locale;

/** The value text of the record charts: a label row shows its label, the selected record its value, the rest nothing. */
public final class ChartDrawSettings extends ValueFormatter {
    /**
     * True rounds to the nearest integer (72.6 gives 73). False keeps one decimal in the default
     * locale (72.64 gives 72.6, or 72,6 where the locale uses a decimal comma).
     */
    public final boolean wholeNumbers;

    public ChartDrawSettings(boolean wholeNumbers) {
        this.wholeNumbers = wholeNumbers;
    }

    @Override
    public String getFormattedValue(float value) {
        return wholeNumbers ? String.valueOf(Math.round(value)) : String.format(Locale.getDefault(), "%.1f", value);
    }

    @Override
    public String getBarLabel(BarEntry entry) {
        if (entry instanceof IndexedEntry) {
            IndexedEntry e = (IndexedEntry) entry;
            // A label takes priority even over the selection.
            return e.label != null ? e.label : e.highlighted ? getFormattedValue(e.getY()) : "";
        }
        return "";
    }

    @Override
    public String getCandleLabel(CandleEntry entry) {
        if (entry instanceof IndexedBpEntry) {
            IndexedBpEntry e = (IndexedBpEntry) entry;
            // A selected candle reads high/low; with wholeNumbers, high 120 and low 80 give
            // 120/80. Entries of other types always get no text.
            return e.label != null ? e.label : e.highlighted ? getFormattedValue(e.getHigh()) + "/" + getFormattedValue(e.getLow()) : "";
        }
        return "";
    }
}
