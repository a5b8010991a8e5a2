/*
 * Draws pointCount evenly spaced dots across the view, filling the one at selectedPoint in blue
 * and the rest light grey. pointCount comes from the XML attribute.
 */
package com.health.app.obvalin.libs.aide.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.health.app.obvalin.R;

/** A row of pointCount dots with the one at selectedPoint filled; callers set selectedPoint, then invalidate. */
public class HealthMatePointView extends View {
    public int pointCount;
    /**
     * Defaults to 0, the first dot. A value outside 0 to pointCount-1 leaves every dot grey.
     */
    public int selectedPoint;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HealthMatePointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HealthMatePointView);
        // Without the attribute the count is 0, and onDraw then draws nothing.
        pointCount = a.getInt(R.styleable.HealthMatePointView_pointCount, 0);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pointCount <= 0) {
            return;
        }
        // Splits the width into equal cells and centres one dot in each. For example, width 300
        // and 3 points give step 100, centres 50, 150 and 250, and with height 40 a radius of
        // min(100, 40) / 4 = 10.
        float step = getWidth() / (float) pointCount;
        float radius = Math.min(step, getHeight()) / 4f;
        for (int i = 0; i < pointCount; i++) {
            paint.setColor(i == selectedPoint ? Color.rgb(0x21, 0x96, 0xF3) : Color.LTGRAY);
            canvas.drawCircle(step * (i + 0.5f), getHeight() / 2f, radius, paint);
        }
    }
}
