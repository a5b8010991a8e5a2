/*
 * Runnable that scrolls a BarChart's visible window to the x value index when run. Each kind takes
 * the same moveViewToX step.
 */
package app.chart;

import com.github.mikephil.charting.charts.BarChart;

public final class BarChartRefresher implements Runnable {
    public final int kind;
    public final BarChart chart;
    public final int index;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                chart.moveViewToX(this.index);
                break;
            case 1:
                chart.moveViewToX(this.index);
                break;
            default:
                chart.moveViewToX(this.index);
                break;
        }
    }

    /**
     * The argument order differs from the field order: the second argument becomes index and the
     * third becomes kind.
     */
    public BarChartRefresher(BarChart barChart, int i, int n) {
        this.kind = n;
        this.chart = barChart;
        this.index = i;
    }
}
