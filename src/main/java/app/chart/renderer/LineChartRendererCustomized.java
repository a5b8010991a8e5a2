/*
 * Keeps the library's line drawing and replaces only the point value text. For each point of a set
 * with values enabled that lies inside the content area, it draws the IndexedEntry's label when it
 * has one. Otherwise it draws the set formatter's point label.
 */
package app.chart.renderer;

import app.chartview.IndexedEntry;

import android.graphics.Canvas;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the blood-sugar lines; a labelled point (the year over a month start) shows its label as its value text. */
public class LineChartRendererCustomized extends LineChartRenderer {
    public LineChartRendererCustomized(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {
        for (LineDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                // p[0] is used as the point's screen x and p[1] as its screen y.
                float[] p = pixel(e);
                // Points outside the horizontal content range get no text, even if the line itself
                // is drawn near the edge.
                if (p[0] < mViewPortHandler.contentLeft() || p[0] > mViewPortHandler.contentRight()) {
                    continue;
                }
                String text = e instanceof IndexedEntry && ((IndexedEntry) e).label != null
                        ? ((IndexedEntry) e).label : set.getValueFormatter().getPointLabel(e);
                // The baseline sits a third of the text size above the point, so the text clears
                // the line.
                drawValue(c, text, p[0], p[1] - mValuePaint.getTextSize() / 3f, set.getValueTextColor(i));
            }
        }
    }
}
