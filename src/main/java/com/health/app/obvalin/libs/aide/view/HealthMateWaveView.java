/*
 * Draws a red sine stroke across the full width of the view, centred on its mid-height. The paint
 * and path are made once, and the path is rebuilt on every draw.
 */
package com.health.app.obvalin.libs.aide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A sine wave across the view, as behind a measurement. */
public class HealthMateWaveView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public HealthMateWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float mid = getHeight() / 2f;
        path.reset();
        path.moveTo(0, mid);
        // Samples every 4 pixels. sin(x/40) repeats about every 251 pixels, and the swing is 60%
        // of half the height, so a view 200 pixels tall draws between y=40 and y=160.
        for (int x = 0; x <= getWidth(); x += 4) {
            path.lineTo(x, mid + (float) Math.sin(x / 40f) * mid * 0.6f);
        }
        canvas.drawPath(path, paint);
    }
}
