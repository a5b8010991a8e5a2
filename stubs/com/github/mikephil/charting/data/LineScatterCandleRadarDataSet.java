// Stand-in for MPAndroidChart's LineScatterCandleRadarDataSet: the highlight cross-hair switches shared by line and candle sets.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * Only the two switches exist; the library's highlight line width and dash settings are absent.
 */
public class LineScatterCandleRadarDataSet<T extends Entry> extends DataSet<T> {
    private boolean drawVerticalHighlightIndicator = true;
    private boolean drawHorizontalHighlightIndicator = true;

    public LineScatterCandleRadarDataSet(List<T> entries, String label) {
        super(entries, label);
    }

    public void setDrawVerticalHighlightIndicator(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public boolean isVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlightIndicator;
    }

    public boolean isHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }
}
