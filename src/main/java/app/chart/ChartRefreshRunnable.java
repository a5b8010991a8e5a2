/*
 * Scrolls a candlestick chart's view so it starts at a stored x position when run. Only the chart
 * and the position affect the result.
 */
package app.chart;

import com.github.mikephil.charting.charts.CandleStickChart;

public final class ChartRefreshRunnable implements Runnable {
    public final CandleStickChart chart;
    public final int mode;
    public final int position;

    public ChartRefreshRunnable(CandleStickChart candleStickChart, int position, int mode) {
        this.mode = mode;
        this.chart = candleStickChart;
        this.position = position;
    }

    @Override
    public final void run() {
        // mode picks a case, but cases 0, 1 and default all call moveViewToX with the same
        // position.
        switch (this.mode) {
            case 0:
                this.chart.moveViewToX(this.position);
                return;
            case 1:
                this.chart.moveViewToX(this.position);
                return;
            default:
                this.chart.moveViewToX(this.position);
                return;
        }
    }
}
