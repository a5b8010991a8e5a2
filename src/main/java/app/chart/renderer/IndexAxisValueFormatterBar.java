package app.chart.renderer;

import app.obvalin.chart.BSCharManager;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.Calendar;

/**
 * The x-axis labels of the record charts. Kind 1: the source is a {@link ChartLabels} that labels each record index;
 * kind 0: the source is the blood-sugar chart's {@link BSCharManager}, whose x slots are days, labelled by day of month.
 */
public final class IndexAxisValueFormatterBar extends ValueFormatter {
    public final Object source;
    public final int kind;

    public IndexAxisValueFormatterBar(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public String getFormattedValue(float value) {
        if (kind != 0) {
            return source != null ? ((ChartLabels) source).getFormattedValue(value) : "";
        }
        BSCharManager manager = (BSCharManager) source;
        int index = (int) value;
        if (manager == null || index < 0 || index >= manager.dates.size()) {
            return "";
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(manager.dates.get(index));
        return String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
    }
}
