// Stand-in for MPAndroidChart's PieChart: draws the slices as solid arcs, an optional hole with a ring and centre text, and the slice values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.utils.Utils;

/**
 * Draws slices clockwise from 270 degrees, twelve o'clock, each spanning its value's share of 360,
 * so values 1, 1 and 2 give 90, 90 and 180; the y phase shortens each arc but not where the next
 * starts. The hole is the translucent ring circle then the hole circle painted over the slices,
 * and values sit midway between hole and rim, or at 1.2 radii outside a pie shrunk to 0.7. Unlike
 * the library, entry labels, rounded slices, rotation and tap selection are absent.
 */
public class PieChart extends Chart<PieData> {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private int holeColor = Color.WHITE;
    private int transparentCircleColor = Color.WHITE;
    private int transparentCircleAlpha = 100;
    private boolean drawRoundedSlices;
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";
    private float centerTextSize = Utils.convertDpToPixel(12f);
    private int centerTextColor = Color.BLACK;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    public void setHoleColor(int color) {
        holeColor = color;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setTransparentCircleColor(int color) {
        transparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        transparentCircleAlpha = alpha;
    }

    public void setDrawRoundedSlices(boolean enabled) {
        drawRoundedSlices = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float dp) {
        centerTextSize = Utils.convertDpToPixel(dp);
    }

    public void setCenterTextColor(int color) {
        centerTextColor = color;
    }

    /** The angle (degrees) each slice spans, in entry order. */
    public float[] getDrawAngles() {
        PieDataSet set = mData.getDataSet();
        float sum = set.getYValueSum();
        float[] angles = new float[set.getEntryCount()];
        for (int i = 0; i < angles.length; i++) {
            angles[i] = sum == 0f ? 0f : set.getEntryForIndex(i).getValue() / sum * 360f;
        }
        return angles;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        PieDataSet set = mData.getDataSet();
        boolean outside = set.isDrawValuesEnabled() && set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float radius = Math.min(cx, cy) * (outside ? 0.7f : 0.95f);
        RectF box = new RectF(cx - radius, cy - radius, cx + radius, cy + radius);
        float[] angles = getDrawAngles();
        float start = 270f;
        slicePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < angles.length; i++) {
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, start, angles[i] * mAnimator.getPhaseY(), true, slicePaint);
            start += angles[i];
        }
        if (drawHole) {
            slicePaint.setColor(transparentCircleColor);
            slicePaint.setAlpha(transparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, slicePaint);
            slicePaint.setColor(holeColor);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, slicePaint);
        }
        if (set.isDrawValuesEnabled()) {
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(set.getValueTextSize());
            textPaint.setTypeface(set.getValueTypeface());
            float textRadius = outside ? radius * 1.2f : radius * (drawHole ? (1f + holeRadiusPercent / 100f) / 2f : 0.6f);
            start = 270f;
            for (int i = 0; i < angles.length; i++) {
                PieEntry e = set.getEntryForIndex(i);
                double mid = Math.toRadians(start + angles[i] / 2f);
                start += angles[i];
                if (angles[i] == 0f) {
                    continue;
                }
                textPaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.getValueFormatter().getPieLabel(e.getValue(), e),
                        cx + (float) Math.cos(mid) * textRadius, cy + (float) Math.sin(mid) * textRadius, textPaint);
            }
        }
        if (centerText.length() > 0) {
            textPaint.setTypeface(null);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(centerTextSize);
            textPaint.setColor(centerTextColor);
            canvas.drawText(centerText, 0, centerText.length(), cx, cy + centerTextSize / 3f, textPaint);
        }
    }
}
