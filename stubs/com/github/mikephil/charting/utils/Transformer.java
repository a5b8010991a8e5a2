// Stand-in for MPAndroidChart's Transformer: maps chart values to pixels in the content area and back.
package com.github.mikephil.charting.utils;

public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /** Sets the value ranges that fill the content area (x range before zoom). */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        xMin = xChartMin;
        xRange = deltaX > 0f ? deltaX : 1f;
        yMin = yChartMin;
        yRange = deltaY > 0f ? deltaY : 1f;
    }

    /** Turns (x, y) value pairs into pixel positions, in place. */
    public void pointValuesToPixel(float[] pts) {
        ViewPortHandler v = viewPortHandler;
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = v.contentLeft() + v.getTransX() + (pts[i] - xMin) / xRange * v.contentWidth() * v.getScaleX();
            pts[i + 1] = v.contentBottom() - (pts[i + 1] - yMin) / yRange * v.contentHeight();
        }
    }

    /** Turns (x, y) pixel pairs into values, in place. */
    public void pixelsToValue(float[] pixels) {
        ViewPortHandler v = viewPortHandler;
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = xMin + (pixels[i] - v.contentLeft() - v.getTransX()) / (v.contentWidth() * v.getScaleX()) * xRange;
            pixels[i + 1] = yMin + (v.contentBottom() - pixels[i + 1]) / v.contentHeight() * yRange;
        }
    }
}
