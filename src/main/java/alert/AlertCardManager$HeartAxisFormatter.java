package alert;

import java.util.List;

import YL4.YwysQ_2;

import app.obvalin.chart.HeartChartManager;
import formatting.ResourceFormatter;
import app.model.DetailItem;
import renderers.LabelFormatter;
import util.ChartUtils;

public final class AlertCardManager$HeartAxisFormatter implements LabelFormatter {

    public final HeartChartManager heartChartManager;

    public final List<DetailItem> entries;

    @Override
    public final String getFormattedValue(float f) {
        String strFormatAxisLabel;
        if (!this.entries.isEmpty()) {
            HeartChartManager manager = this.heartChartManager;
            List<DetailItem> list = this.entries;
            manager.getClass();
            strFormatAxisLabel = HeartChartManager.formatAxisLabel(f, list);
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
            strFormatAxisLabel = dayIndex == 4 ? ResourceFormatter.format("", ChartUtils.INSTANCE, System.currentTimeMillis() + 345600000L) : "";
        }
        return strFormatAxisLabel;
    }

    public AlertCardManager$HeartAxisFormatter(HeartChartManager heartChartManager, List list) {
        this.entries = list;
        this.heartChartManager = heartChartManager;
    }

    @Override
    public final String getHighlightLabel(YwysQ_2 entry) {
        return "";
    }
}
