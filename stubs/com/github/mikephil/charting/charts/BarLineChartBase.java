// Stand-in for MPAndroidChart's BarLineChartBase: a chart with x and y axes that lays out, draws plainly, scrolls and selects by tap.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Lays out only the left y axis and the x axis in prepareValuePx, which every draw, tap and
 * moveViewToX call reruns, so the layout follows data, size and labels without a separate step.
 * The left margin fits the widest left-axis label plus twice its x offset, the bottom fits one
 * x-label line, and the x range is padded by mXSpace before the transformer maps values to pixels.
 * Unlike the library, getTransformer ignores its argument and returns the left transformer, the
 * right axis is never laid out or drawn, and touch gives only horizontal drag and tap selection:
 * setScaleEnabled is stored but there is no pinch, double-tap or vertical scrolling. A tap keeps,
 * among each highlightable set's entry for the touched x, the one nearest in x, nearer y breaking
 * ties, and counts only when the finger moved horizontally no more than the touch slop.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends DataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected final Transformer mLeftAxisTransformer = new Transformer(mViewPortHandler);
    /** Space added before the first and after the last x value (half a bar for bar and candle charts). */
    protected float mXSpace;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private boolean drawGridBackground;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchX;
    private float downTouchX;
    private boolean dragged;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mLeftAxisTransformer;
    }

    public void setDragEnabled(boolean enabled) {
        dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Scrolls so that the given x value is at the left edge of the content area, as far as the data reaches. */
    public void moveViewToX(float xValue) {
        if (!prepareValuePx()) {
            return;
        }
        float[] pts = {xValue, 0f};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
        m.postTranslate(mViewPortHandler.contentLeft() - pts[0], 0f);
        mViewPortHandler.refresh(m, this, true);
    }

    /** Lays out the axes and the content area for the current data; false when there is nothing to show. */
    protected boolean prepareValuePx() {
        if (mData == null || mData.getEntryCount() == 0 || getWidth() == 0) {
            return false;
        }
        mAxisLeft.calculate(mData.getYMin(), mData.getYMax());
        mAxisLeft.computeAxisValues(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum);
        float pad = Utils.convertDpToPixel(10f);
        float left = pad;
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            labelPaint.setTextSize(mAxisLeft.getTextSize());
            float widest = 0f;
            for (float v : mAxisLeft.mEntries) {
                widest = Math.max(widest, labelPaint.measureText(mAxisLeft.getValueFormatter().getAxisLabel(v, mAxisLeft)));
            }
            left = widest + mAxisLeft.getXOffset() * 2f;
        }
        float bottom = pad;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom = mXAxis.getTextSize() + mXAxis.getYOffset() * 2f;
        }
        mViewPortHandler.restrainViewPort(left, pad, pad, bottom);
        float xMin = mData.getXMin() - mXSpace;
        float xMax = mData.getXMax() + mXSpace;
        mLeftAxisTransformer.prepareMatrixValuePx(xMin, xMax - xMin, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        float[] visible = {mViewPortHandler.contentLeft(), 0f, mViewPortHandler.contentRight(), 0f};
        mLeftAxisTransformer.pixelsToValue(visible);
        mXAxis.computeAxisValues(Math.max(xMin, visible[0]), Math.min(xMax, visible[2]));
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!prepareValuePx()) {
            super.onDraw(canvas);
            return;
        }
        if (drawGridBackground) {
            axisPaint.setStyle(Paint.Style.FILL);
            axisPaint.setColor(0xFFF0F0F0);
            canvas.drawRect(mViewPortHandler.getContentRect(), axisPaint);
        }
        drawAxis(canvas, mAxisLeft, false);
        drawAxis(canvas, mXAxis, true);
        int clip = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        if (mRenderer != null) {
            mRenderer.drawData(canvas);
            if (mIndicesToHighlight != null) {
                mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
            }
        }
        canvas.restoreToCount(clip);
        if (mRenderer != null) {
            mRenderer.drawValues(canvas);
        }
        drawMarker(canvas);
    }

    /** Grid lines, axis line and labels of one axis; the x axis is drawn along the bottom. */
    private void drawAxis(Canvas canvas, AxisBase axis, boolean horizontal) {
        if (!axis.isEnabled()) {
            return;
        }
        float l = mViewPortHandler.contentLeft();
        float r = mViewPortHandler.contentRight();
        float t = mViewPortHandler.contentTop();
        float b = mViewPortHandler.contentBottom();
        labelPaint.setTextSize(axis.getTextSize());
        labelPaint.setColor(axis.getTextColor());
        labelPaint.setTextAlign(horizontal ? Paint.Align.CENTER : Paint.Align.RIGHT);
        axisPaint.setStyle(Paint.Style.STROKE);
        axisPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
        for (float v : axis.mEntries) {
            float[] pt = {v, v};
            mLeftAxisTransformer.pointValuesToPixel(pt);
            float pos = horizontal ? pt[0] : pt[1];
            if (horizontal ? pos < l - 1f || pos > r + 1f : pos < t - 1f || pos > b + 1f) {
                continue;
            }
            if (axis.isDrawGridLinesEnabled()) {
                axisPaint.setColor(axis.getGridColor());
                axisPaint.setPathEffect(axis.getGridDashPathEffect());
                if (horizontal) {
                    canvas.drawLine(pos, t, pos, b, axisPaint);
                } else {
                    canvas.drawLine(l, pos, r, pos, axisPaint);
                }
                axisPaint.setPathEffect(null);
            }
            if (axis.isDrawLabelsEnabled()) {
                String label = axis.getValueFormatter().getAxisLabel(v, axis);
                if (horizontal) {
                    canvas.drawText(label, pos, b + axis.getYOffset() + axis.getTextSize(), labelPaint);
                } else {
                    canvas.drawText(label, l - axis.getXOffset(), pos + axis.getTextSize() / 3f, labelPaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            axisPaint.setColor(axis.getAxisLineColor());
            if (horizontal) {
                canvas.drawLine(l, b, r, b, axisPaint);
            } else {
                canvas.drawLine(l, t, l, b, axisPaint);
            }
        }
    }

    /** The value nearest the touched x (across the sets that allow highlighting), or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (!prepareValuePx()) {
            return null;
        }
        float[] pts = {x, y};
        mLeftAxisTransformer.pixelsToValue(pts);
        Highlight best = null;
        float bestDx = Float.MAX_VALUE;
        float bestDy = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            DataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            Entry e = set.getEntryForXValue(pts[0]);
            if (e == null) {
                continue;
            }
            float dx = Math.abs(e.getX() - pts[0]);
            float dy = Math.abs(e.getY() - pts[1]);
            if (dx < bestDx || (dx == bestDx && dy < bestDy)) {
                best = new Highlight(e.getX(), e.getY(), i);
                bestDx = dx;
                bestDy = dy;
            }
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = x;
                downTouchX = x;
                dragged = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(x - downTouchX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragged = true;
                }
                if (dragEnabled && dragged) {
                    Matrix m = new Matrix(mViewPortHandler.getMatrixTouch());
                    m.postTranslate(x - lastTouchX, 0f);
                    mViewPortHandler.refresh(m, this, true);
                }
                lastTouchX = x;
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragged) {
                    highlightValue(getHighlightByTouchPoint(x, event.getY()), true);
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
