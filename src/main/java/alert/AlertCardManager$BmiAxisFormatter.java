package alert;

import java.util.List;

import YL4.YwysQ_2;

import app.obvalin.chart.BMIChartManager;
import formatting.ResourceFormatter;
import app.model.BodyProfile;
import renderers.LabelFormatter;
import util.ChartUtils;

public final class AlertCardManager$BmiAxisFormatter implements LabelFormatter {

    public final BMIChartManager bmiChartManager;

    public final List<BodyProfile> entries;

    @Override
    public final String getFormattedValue(float f) {
        String strFormatAxisLabel;
        if (!this.entries.isEmpty()) {
            BMIChartManager manager = this.bmiChartManager;
            List<BodyProfile> list = this.entries;
            manager.getClass();
            strFormatAxisLabel = BMIChartManager.formatAxisLabel(f, list);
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

    public AlertCardManager$BmiAxisFormatter(List<BodyProfile> list, BMIChartManager bMIChartManager) {
        this.entries = list;
        this.bmiChartManager = bMIChartManager;
    }

    @Override
    public final String getHighlightLabel(YwysQ_2 entry) {
        return "";
    }
}
