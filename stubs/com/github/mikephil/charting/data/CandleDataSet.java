// Stand-in for MPAndroidChart's CandleDataSet: the candles of one series, with their colours, paint styles and spacing.
package com.github.mikephil.charting.data;

import android.graphics.Paint;

import java.util.List;

public class CandleDataSet extends LineScatterCandleRadarDataSet<CandleEntry> {
    private float barSpace = 0.1f;
    private Integer increasingColor;
    private Integer decreasingColor;
    private Integer neutralColor;
    private Integer shadowColor;
    private Paint.Style increasingPaintStyle = Paint.Style.STROKE;
    private Paint.Style decreasingPaintStyle = Paint.Style.FILL;

    public CandleDataSet(List<CandleEntry> entries, String label) {
        super(entries, label);
    }

    @Override
    protected void calcMinMax(CandleEntry e) {
        mXMin = Math.min(mXMin, e.getX());
        mXMax = Math.max(mXMax, e.getX());
        mYMin = Math.min(mYMin, e.getLow());
        mYMax = Math.max(mYMax, e.getHigh());
    }

    /** Space left on each side of a candle body, as a fraction of the x step (0 to 0.45). */
    public void setBarSpace(float space) {
        barSpace = Math.max(0f, Math.min(space, 0.45f));
    }

    public float getBarSpace() {
        return barSpace;
    }

    public void setIncreasingColor(int color) {
        increasingColor = color;
    }

    public void setDecreasingColor(int color) {
        decreasingColor = color;
    }

    public void setNeutralColor(int color) {
        neutralColor = color;
    }

    public void setShadowColor(int color) {
        shadowColor = color;
    }

    public void setIncreasingPaintStyle(Paint.Style style) {
        increasingPaintStyle = style;
    }

    public void setDecreasingPaintStyle(Paint.Style style) {
        decreasingPaintStyle = style;
    }

    /** The colour for a candle: its rising, falling or neutral colour where set, else the set's colour. */
    public int getCandleColor(CandleEntry e, int index) {
        Integer c = e.getClose() > e.getOpen() ? increasingColor : e.getClose() < e.getOpen() ? decreasingColor : neutralColor;
        return c != null ? c : getColor(index);
    }

    public Paint.Style getCandleStyle(CandleEntry e) {
        return e.getClose() > e.getOpen() ? increasingPaintStyle : decreasingPaintStyle;
    }

    public int getShadowColor(CandleEntry e, int index) {
        return shadowColor != null ? shadowColor : getCandleColor(e, index);
    }
}
