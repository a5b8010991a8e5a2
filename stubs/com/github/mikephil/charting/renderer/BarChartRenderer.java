// Stand-in for MPAndroidChart's BarChartRenderer: draws each bar as a solid rectangle, its value above it, and a highlight overlay.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected final BarChart mChart;

    public BarChartRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mRenderPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setStyle(Paint.Style.FILL);
    }

    /** The pixel rectangle of a bar. */
    protected RectF barRect(BarEntry e) {
        float half = mChart.getData().getBarWidth() / 2f;
        float base = Math.max(0f, mChart.getAxisLeft().mAxisMinimum);
        float[] pts = {e.getX() - half, e.getY() * mAnimator.getPhaseY(), e.getX() + half, base};
        mChart.getTransformer(null).pointValuesToPixel(pts);
        return new RectF(pts[0], Math.min(pts[1], pts[3]), pts[2], Math.max(pts[1], pts[3]));
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getData();
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                mRenderPaint.setColor(set.getColor(i));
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
                if (r.centerX() < mViewPortHandler.contentLeft() || r.centerX() > mViewPortHandler.contentRight()) {
                    continue;
                }
                // Labels always sit above the rectangle's top edge, even for negative bars, which
                // the library labels below the bar.
                drawValue(c, set.getValueFormatter().getBarLabel(e), r.centerX(), r.top - mValuePaint.getTextSize() / 3f, set.getValueTextColor(i));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            BarDataSet set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            // Every entry with exactly this x is shaded; the library shades only the one entry its
            // lookup returns.
            for (BarEntry e : set.getEntries()) {
                if (e.getX() == h.getX()) {
                    RectF r = barRect(e);
                    h.setDraw(r.centerX(), r.top);
                    // Always black at the set's alpha, where the library uses the set's highlight
                    // colour.
                    mHighlightPaint.setColor(0x000000);
                    mHighlightPaint.setAlpha(set.getHighLightAlpha());
                    c.drawRect(r, mHighlightPaint);
                }
            }
        }
    }
}
