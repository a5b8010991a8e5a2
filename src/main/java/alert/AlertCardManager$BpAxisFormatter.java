/*
 * Produces the x-axis labels of the candle chart that initBpChartView builds from ScheduleEntry
 * records. When records exist, the label comes from ChartManager.getTimeLabel for the axis value
 * and the record list. When there are none, positions 0 to 4 are labelled with today and each
 * following day, each step adding 86,400,000 ms. Highlight labels are always empty.
 */
package alert;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

import app.obvalin.chart.ChartManager;
import app.model.ScheduleEntry;
import app.chart.renderer.ChartLabels;
import strings.StringDecoder;
import util.ChartUtils;

public final class AlertCardManager$BpAxisFormatter implements ChartLabels {

    public final ChartManager chartManager;

    public final List<ScheduleEntry> entries;

    @Override
    public final String getFormattedValue(float f) {
        String timeLabel;
        if (!this.entries.isEmpty()) {
            ChartManager manager = this.chartManager;
            List<ScheduleEntry> list = this.entries;
            // getClass() only null-checks the manager field; a null manager throws here instead of
            // reaching getTimeLabel.
            manager.getClass();
            timeLabel = ChartManager.getTimeLabel(f, list);
        } else {
            // Truncation maps 3.9 to 3, so that label is now plus 259,200,000 ms, and -0.5 to 0,
            // which is today.
            int dayIndex = (int) f;
            if (dayIndex == 0) {
                return ChartUtils.formatDate(System.currentTimeMillis(), StringDecoder.decode(""));
            }
            if (dayIndex == 1) {
                return ChartUtils.formatDate(System.currentTimeMillis() + 86400000L, StringDecoder.decode(""));
            }
            if (dayIndex == 2) {
                return ChartUtils.formatDate(System.currentTimeMillis() + 172800000L, StringDecoder.decode(""));
            }
            if (dayIndex == 3) {
                return ChartUtils.formatDate(System.currentTimeMillis() + 259200000L, StringDecoder.decode(""));
            }
            // Any position outside 0 to 4 gets an empty label.
            timeLabel = dayIndex == 4 ? ChartUtils.formatDate(System.currentTimeMillis() + 345600000L, StringDecoder.decode("")) : "";
        }
        return timeLabel;
    }

    public AlertCardManager$BpAxisFormatter(List<ScheduleEntry> list, ChartManager chartManager) {
        this.entries = list;
        this.chartManager = chartManager;
    }

    @Override
    public final String getHighlightLabel(Entry entry) {
        return "";
    }
}
