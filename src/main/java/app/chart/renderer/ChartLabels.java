package app.chart.renderer;

import com.github.mikephil.charting.data.Entry;

/** Where a record chart gets its texts: the x-axis label at a position, and the label of a selected entry. */
public interface ChartLabels {
    String getFormattedValue(float value);

    String getHighlightLabel(Entry entry);
}
