package alert;

import java.util.List;

import YL4.YwysQ_2;

import charts.BsChartManager;
import formatting.ResourceFormatter;
import internals.Intrinsics;
import app.model.BsRecord;
import renderers.LabelFormatter;
import strings.StringDecoder;
import util.ChartUtils;

public final class AlertCardManager$TimeAxisFormatter implements LabelFormatter {

    public final BsChartManager bsChartManager;

    public final List<BsRecord> entries;

    @Override
    public final String getFormattedValue(float f) {
        if (!this.entries.isEmpty()) {
            BsChartManager manager = this.bsChartManager;
            List<BsRecord> list = this.entries;
            manager.getClass();
            if (list != null) {
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    try {
                        int index = (int) f;
                        long time = list.get(index).time;
                        String pattern = StringDecoder.decode("");
                        String label = ChartUtils.formatTime(time, pattern);
                        String secondaryLabel = ChartUtils.formatTime(list.get(index).time, StringDecoder.decode(""));
                        float previous = f - 1;
                        if (previous < 0.0F) {
                            return label;
                        }
                        int previousIndex = (int) previous;
                        String previousLabel = ChartUtils.formatTime(list.get(previousIndex).time, StringDecoder.decode(""));
                        String previousSecondaryLabel = ChartUtils.formatTime(list.get(previousIndex).time, StringDecoder.decode(""));
                        // only label a point when it differs from the previous one
                        if (!Intrinsics.areEqual(label, previousLabel)) {
                            return label;
                        }
                        if (!Intrinsics.areEqual(secondaryLabel, previousSecondaryLabel)) {
                            return label;
                        }
                    } catch (Exception unused) {
                    }
                }
            }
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
            if (dayIndex == 4) {
                return ResourceFormatter.format("", ChartUtils.INSTANCE, System.currentTimeMillis() + 345600000L);
            }
        }
        return "";
    }

    public AlertCardManager$TimeAxisFormatter(BsChartManager bsChartManager, List list) {
        this.entries = list;
        this.bsChartManager = bsChartManager;
    }

    @Override
    public final String getHighlightLabel(YwysQ_2 entry) {
        return "";
    }
}
