/*
 * Replaces the library's bar drawing with two passes over every data set. The first pass learns
 * whether any IndexedEntry is highlighted. The second paints each bar, dimming the unselected
 * IndexedEntry bars when a selection exists. drawValues puts each bar's text just above the bar's
 * top at its horizontal centre. It prefers an entry's own label over the set's formatter and skips
 * bars whose centre lies outside the content area.
 */
package app.chart.renderer;

import app.chartview.IndexedEntry;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the record bars; once a record is selected, the other records' bars are dimmed; a label row shows its labels. */
public class BarChartRendererSwitchable extends com.github.mikephil.charting.renderer.BarChartRenderer {
    public BarChartRendererSwitchable(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        // The first pass must finish before anything is painted, because dimming depends on
        // whether a selection exists anywhere in the chart. With nothing selected, every bar keeps
        // its full colour.
        boolean anySelected = false;
        for (BarDataSet set : mChart.getData().getDataSets()) {
            for (BarEntry e : set.getEntries()) {
                anySelected |= e instanceof IndexedEntry && ((IndexedEntry) e).highlighted;
            }
        }
        for (BarDataSet set : mChart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // setColor also resets the alpha from the set's colour, so one bar's dimming does
                // not carry over to the next bar.
                mRenderPaint.setColor(set.getColor(i));
                if (anySelected && e instanceof IndexedEntry && !((IndexedEntry) e).highlighted) {
                    // Caps alpha at 0x66 (102 of 255, about 40% opacity). A colour that is already
                    // more transparent keeps its own alpha. Bars that are not IndexedEntry are
                    // never dimmed.
                    mRenderPaint.setAlpha(Math.min(mRenderPaint.getAlpha(), 0x66));
                }
                c.drawRect(barRect(e), mRenderPaint);
            }
        }
    }

    @Override
    public void drawValues(Canvas c) {
        for (BarDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                RectF r = barRect(e);
                // Bars whose centre is scrolled or zoomed out of the visible content get no text.
                if (r.centerX() < mViewPortHandler.contentLeft() || r.centerX() > mViewPortHandler.contentRight()) {
                    continue;
                }
                String label = e instanceof IndexedEntry ? ((IndexedEntry) e).label : null;
                // The text baseline sits a third of the text size above the bar's top, so the text
                // clears the bar.
                drawValue(c, label != null ? label : set.getValueFormatter().getBarLabel(e), r.centerX(), r.top - mValuePaint.getTextSize() / 3f, set.getValueTextColor(i));
            }
        }
    }
}
