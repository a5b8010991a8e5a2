/*
 * Draws six coloured bars side by side in the lower half of the view, green through red. Above the
 * selected bar it draws a downward triangle in that bar's colour. setSelectedIndex clamps the
 * index and redraws, and onDraw reads the index.
 */
package com.health.app.obvalin.libs.aide.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/** A bar of coloured segments, from normal to high, with a marker over the selected segment. */
public class HealthMateSmartColorBarView extends View {
    /**
     * The array's length sets the number of segments and the clamping range.
     */
    private static final int[] SEGMENT_COLORS = {
            Color.rgb(0x4C, 0xAF, 0x50), Color.rgb(0x8B, 0xC3, 0x4A), Color.rgb(0xFF, 0xC1, 0x07),
            Color.rgb(0xFF, 0x98, 0x00), Color.rgb(0xFF, 0x57, 0x22), Color.rgb(0xD3, 0x2F, 0x2F)};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path marker = new Path();
    private int selectedIndex;

    public HealthMateSmartColorBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /** Selects the segment at index (clamped to the segments there are). */
    public void setSelectedIndex(int index) {
        // Out-of-range values clamp to the ends: 9 becomes 5 and -1 becomes 0.
        selectedIndex = Math.max(0, Math.min(SEGMENT_COLORS.length - 1, index));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Width between the left and right padding, which the segments share equally.
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float segment = width / SEGMENT_COLORS.length;
        // Half the view height: the bars fill from here down to the bottom padding, and the marker
        // fills the space above.
        float top = getHeight() / 2f;
        for (int i = 0; i < SEGMENT_COLORS.length; i++) {
            paint.setColor(SEGMENT_COLORS[i]);
            float left = getPaddingLeft() + i * segment;
            canvas.drawRect(left, top, left + segment, getHeight() - getPaddingBottom(), paint);
        }
        // Middle of the selected segment. For example, width 600 with no padding gives segment
        // 100, so index 2 puts the centre at 250.
        float center = getPaddingLeft() + (selectedIndex + 0.5f) * segment;
        marker.reset();
        // The triangle's base spans top / 2 on each side of the centre at the top padding, and its
        // tip touches the bars.
        marker.moveTo(center - top / 2, getPaddingTop());
        marker.lineTo(center + top / 2, getPaddingTop());
        marker.lineTo(center, top);
        marker.close();
        // The marker takes the selected segment's colour.
        paint.setColor(SEGMENT_COLORS[selectedIndex]);
        canvas.drawPath(marker, paint);
    }
}
