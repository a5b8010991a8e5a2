// Stand-in for MPAndroidChart's CandleStickChart: an axis chart of candles (high/low line and open/close body).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.CandleData;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;

/**
 * Fixes x padding at 0.5 per end and attaches the candle renderer.
 */
public class CandleStickChart extends BarLineChartBase<CandleData> {
    public CandleStickChart(Context context) {
        super(context);
    }

    public CandleStickChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CandleStickChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mXSpace = 0.5f;
        mRenderer = new CandleStickChartRenderer(this, mAnimator, mViewPortHandler);
    }
}
