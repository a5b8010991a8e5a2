/*
 * Scrolls a BarChart's viewport so its left edge moves to a stored x value when run. All three
 * switch branches, the default included, make the same moveViewToX call, so the mode value never
 * changes the outcome.
 */
package app.chart;

import com.github.mikephil.charting.charts.BarChart;

public final class ChartRefresher implements Runnable {
    public final BarChart chart;
    public final int value;
    public final int mode;

    /**
     * The int position is widened to float by moveViewToX.
     */
    public ChartRefresher(BarChart barChart, int i, int i2) {
        this.mode = i2;
        this.chart = barChart;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.chart.moveViewToX(this.value);
                return;
            case 1:
                this.chart.moveViewToX(this.value);
                return;
            default:
                this.chart.moveViewToX(this.value);
                return;
        }
    }
}
