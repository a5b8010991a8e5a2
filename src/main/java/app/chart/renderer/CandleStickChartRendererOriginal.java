/*
 * Keeps the library's candle drawing and replaces only the value text. For each candle in a set
 * with values enabled, it draws either the IndexedBpEntry's own label or the set formatter's
 * candle label above the candle.
 */
package app.chart.renderer;

import android.graphics.Canvas;

import chartentry.IndexedBpEntry;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Draws the blood-pressure candles as the chart library does; a label row shows its labels. */
public class CandleStickChartRendererOriginal extends CandleStickChartRenderer {
    public CandleStickChartRendererOriginal(CandleStickChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    @Override
    public void drawValues(Canvas c) {
        for (CandleDataSet set : mChart.getData().getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            applyValueTextStyle(set);
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                // Of the returned points, p[4] is used as the text's x and p[5] as the point the
                // text is raised above.
                float[] p = candlePoints(set, e);
                // Candles whose x lies left or right of the content area get no text.
                if (p[4] < mViewPortHandler.contentLeft() || p[4] > mViewPortHandler.contentRight()) {
                    continue;
                }
                // Entries of any other type, or with a null label, fall back to the formatter.
                String label = e instanceof IndexedBpEntry ? ((IndexedBpEntry) e).label : null;
                // The baseline sits a third of the text size above p[5], so the text clears the
                // candle.
                drawValue(c, label != null ? label : set.getValueFormatter().getCandleLabel(e), p[4], p[5] - mValuePaint.getTextSize() / 3f, set.getValueTextColor(i));
            }
        }
    }
}
