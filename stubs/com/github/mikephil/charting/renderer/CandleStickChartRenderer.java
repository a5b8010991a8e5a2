// Stand-in for MPAndroidChart's CandleStickChartRenderer: draws each candle as a high-low line and an open-close body.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CandleStickChartRenderer extends DataRenderer {
    protected final CandleStickChart mChart;

    public CandleStickChartRenderer(CandleStickChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    /** Pixel positions: body left, open, body right, close, then centre x, high, centre x, low. */
    protected float[] candlePoints(CandleDataSet set, CandleEntry e) {
        float space = set.getBarSpace();
        float phase = mAnimator.getPhaseY();
        float[] pts = {e.getX() - 0.5f + space, e.getOpen() * phase, e.getX() + 0.5f - space, e.getClose() * phase,
                e.getX(), e.getHigh() * phase, e.getX(), e.getLow() * phase};
        mChart.getTransformer(null).pointValuesToPixel(pts);
        return pts;
    }

    @Override
    public void drawData(Canvas c) {
        for (CandleDataSet set : mChart.getData().getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                CandleEntry e = set.getEntryForIndex(i);
                float[] p = candlePoints(set, e);
                // Shadow width is fixed at 1 dp; the library takes it from the set's shadow width
                // setting.
                mRenderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
                mRenderPaint.setColor(set.getShadowColor(e, i));
                c.drawLine(p[4], p[5], p[6], p[7], mRenderPaint);
                mRenderPaint.setColor(set.getCandleColor(e, i));
                mRenderPaint.setStyle(set.getCandleStyle(e));
                c.drawRect(new RectF(p[0], Math.min(p[1], p[3]), p[2], Math.max(p[1], p[3])), mRenderPaint);
            }
        }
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
                float[] p = candlePoints(set, e);
                if (p[4] < mViewPortHandler.contentLeft() || p[4] > mViewPortHandler.contentRight()) {
                    continue;
                }
                drawValue(c, set.getValueFormatter().getCandleLabel(e), p[4], p[5] - mValuePaint.getTextSize() / 3f, set.getValueTextColor(i));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            CandleDataSet set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            for (CandleEntry e : set.getEntries()) {
                if (e.getX() != h.getX()) {
                    continue;
                }
                float[] p = candlePoints(set, e);
                // The draw point and horizontal line use the candle's high, where the library uses
                // the midpoint of high and low.
                h.setDraw(p[4], p[5]);
                // Lines take the set's main colour, not the highlight colour the library uses.
                mHighlightPaint.setColor(set.getColor());
                if (set.isVerticalHighlightIndicatorEnabled()) {
                    c.drawLine(p[4], mViewPortHandler.contentTop(), p[4], mViewPortHandler.contentBottom(), mHighlightPaint);
                }
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    c.drawLine(mViewPortHandler.contentLeft(), p[5], mViewPortHandler.contentRight(), p[5], mHighlightPaint);
                }
            }
        }
    }
}
