/*
 * Draws a 270° ring in the largest centred square: a light grey track first, then a blue arc over
 * it for progress / maxProgress. centerText, if set, is drawn centred inside. Stroke width and
 * text size scale with the square, at 1/12 and 1/6 of its side.
 */
package com.health.app.obvalin.libs.aide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A ring that fills to progress out of maxProgress, with centerText in the middle; callers set the fields, then invalidate. */
public class HealthMateProgressArc extends View {
    public String centerText;
    public int progress;
    public int maxProgress;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    public HealthMateProgressArc(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.DKGRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Uses the shorter side, so the ring stays round in a non-square view.
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 12f;
        ringPaint.setStrokeWidth(stroke);
        // Insets the arc by the stroke width so the thick stroke is not clipped at the edges.
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        // Moves the square to the middle of the longer side.
        bounds.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        ringPaint.setColor(Color.LTGRAY);
        // 135° is lower left on the canvas; sweeping 270° clockwise ends at lower right, leaving
        // the gap at the bottom.
        canvas.drawArc(bounds, 135, 270, false, ringPaint);
        // Clamped to 0..1, and maxProgress of 0 or less shows an empty ring. For example, progress
        // 30 of 120 gives 0.25 and a 67.5° sweep.
        float fraction = maxProgress > 0 ? Math.max(0f, Math.min(1f, progress / (float) maxProgress)) : 0f;
        ringPaint.setColor(Color.rgb(0x21, 0x96, 0xF3));
        canvas.drawArc(bounds, 135, 270 * fraction, false, ringPaint);
        if (centerText != null) {
            textPaint.setTextSize(size / 6f);
            // ascent is negative, so subtracting half of ascent plus descent moves the baseline
            // down until the glyphs sit centred on the ring's middle.
            canvas.drawText(centerText, bounds.centerX(), bounds.centerY() - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
