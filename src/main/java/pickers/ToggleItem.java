package pickers;

import java.io.Serializable;

import stats.ChartData;

/** A chip of the summary sheet: the blood-pressure summary it stands for and whether it is checked. */
public final class ToggleItem implements Serializable {
    public final ChartData chartData;
    public boolean checked;

    public ToggleItem(ChartData chartData, boolean checked) {
        this.chartData = chartData;
        this.checked = checked;
    }
}
