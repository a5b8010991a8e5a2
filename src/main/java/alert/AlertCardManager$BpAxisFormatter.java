package alert;

import java.util.List;

import YL4.YwysQ_2;

import app.obvalin.chart.ChartManager;
import formatting.ResourceFormatter;
import app.model.ScheduleEntry;
import renderers.LabelFormatter;
import util.ChartUtils;

public final class AlertCardManager$BpAxisFormatter implements LabelFormatter {

    public final ChartManager chartManager;

    public final List<ScheduleEntry> entries;

    @Override
    public final String getFormattedValue(float f) {
        String timeLabel;
        if (!this.entries.isEmpty()) {
            ChartManager manager = this.chartManager;
            List<ScheduleEntry> list = this.entries;
            manager.getClass();
            timeLabel = ChartManager.getTimeLabel(f, list);
        } else {
            int dayIndex = (int) f;
            if (dayIndex == 0) {
                return ResourceFormatter.format("", ChartUtils.INSTANCE, System.currentTimeMillis());
            }
            if (dayIndex == 1) {
                return ResourceFormatter.format("", ChartUtils.INSTANCE, System.currentTimeMillis() + 86400000L);
            }
            if (dayIndex == 2) {
                return ResourceFormatter.format("", ChartUtils.INSTANCE, System.currentTimeMillis() + 172800000L);
            }
            if (dayIndex == 3) {
                return ResourceFormatter.format("", ChartUtils.INSTANCE, System.currentTimeMillis() + 259200000L);
            }
            timeLabel = dayIndex == 4 ? ResourceFormatter.format("", ChartUtils.INSTANCE, System.currentTimeMillis() + 345600000L) : "";
        }
        return timeLabel;
    }

    public AlertCardManager$BpAxisFormatter(List<ScheduleEntry> list, ChartManager chartManager) {
        this.entries = list;
        this.chartManager = chartManager;
    }

    @Override
    public final String getHighlightLabel(YwysQ_2 entry) {
        return "";
    }
}
