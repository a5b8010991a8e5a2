// Stand-in for MPAndroidChart's LineChartRenderer: draws each set as straight segments (filled below where asked) with circles at the points.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class LineChartRenderer extends DataRenderer {
    protected final LineChart mChart;

    public LineChartRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    protected float[] pixel(Entry e) {
        float[] pt = {e.getX(), e.getY() * mAnimator.getPhaseY()};
        mChart.getTransformer(null).pointValuesToPixel(pt);
        return pt;
    }

    @Override
    public void drawData(Canvas c) {
        for (LineDataSet set : mChart.getData().getDataSets()) {
            if (set.getEntryCount() == 0) {
                continue;
            }
            Path line = new Path();
            float[] first = pixel(set.getEntryForIndex(0));
            float[] last = first;
            line.moveTo(first[0], first[1]);
            for (int i = 1; i < set.getEntryCount(); i++) {
                last = pixel(set.getEntryForIndex(i));
                line.lineTo(last[0], last[1]);
            }
            if (set.isDrawFilledEnabled()) {
                Path fill = new Path(line);
                fill.lineTo(last[0], mViewPortHandler.contentBottom());
                fill.lineTo(first[0], mViewPortHandler.contentBottom());
                fill.close();
                // The fill uses the line color at a fixed alpha of 60, unlike MPAndroidChart,
                // which takes the set's own fill color and fill alpha.
                mRenderPaint.setStyle(Paint.Style.FILL);
                mRenderPaint.setColor(set.getColor());
                mRenderPaint.setAlpha(60);
                c.drawPath(fill, mRenderPaint);
            }
            if (set.getLineWidth() > 0f) {
                mRenderPaint.setStyle(Paint.Style.STROKE);
                mRenderPaint.setStrokeWidth(set.getLineWidth());
                mRenderPaint.setColor(set.getColor());
                c.drawPath(line, mRenderPaint);
            }
            if (set.isDrawCirclesEnabled()) {
                mRenderPaint.setStyle(Paint.Style.FILL);
                for (int i = 0; i < set.getEntryCount(); i++) {
                    float[] p = pixel(set.getEntryForIndex(i));
                    mRenderPaint.setColor(set.getCircleColor(i));
                    c.drawCircle(p[0], p[1], set.getCircleRadius(), mRenderPaint);
                    // The hole is always drawn, capped at the circle radius; MPAndroidChart draws
                    // it only when the set's circle hole is enabled.
                    mRenderPaint.setColor(set.getCircleHoleColor());
                    c.drawCircle(p[0], p[1], Math.min(set.getCircleHoleRadius(), set.getCircleRadius()), mRenderPaint);
                }
            }
        }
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
                float[] p = pixel(e);
                if (p[0] < mViewPortHandler.contentLeft() || p[0] > mViewPortHandler.contentRight()) {
                    continue;
                }
                drawValue(c, set.getValueFormatter().getPointLabel(e), p[0], p[1] - set.getCircleRadius() - mValuePaint.getTextSize() / 3f, set.getValueTextColor(i));
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        for (Highlight h : indices) {
            LineDataSet set = mChart.getData().getDataSetByIndex(h.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) {
                continue;
            }
            for (Entry e : set.getEntries()) {
                if (e.getX() != h.getX()) {
                    continue;
                }
                float[] p = pixel(e);
                h.setDraw(p[0], p[1]);
                // The lines take the set's line color, unlike MPAndroidChart, which uses the set's
                // highlight color and highlight line width.
                mHighlightPaint.setColor(set.getColor());
                if (set.isVerticalHighlightIndicatorEnabled()) {
                    c.drawLine(p[0], mViewPortHandler.contentTop(), p[0], mViewPortHandler.contentBottom(), mHighlightPaint);
                }
                if (set.isHorizontalHighlightIndicatorEnabled()) {
                    c.drawLine(mViewPortHandler.contentLeft(), p[1], mViewPortHandler.contentRight(), p[1], mHighlightPaint);
                }
            }
        }
    }
}
