package app.chart.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.CandleStickChart;
import com.github.mikephil.charting.renderer.CandleStickChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** The blood-pressure candles drawn as the chart library draws them. */
public class CandleStickChartRendererOriginal extends CandleStickChartRenderer {
    public CandleStickChartRendererOriginal(CandleStickChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }
}
