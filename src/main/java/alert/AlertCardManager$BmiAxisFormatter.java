/*
 * Produces the x-axis labels of the BMI bar chart that AlertCardManager builds for its alert card.
 * When BMI records are present, each axis value is passed to BMIChartManager.formatAxisLabel
 * together with those records. When there are none, positions 0 to 4 become today and each of the
 * next four days, so an empty chart still shows a dated axis. Highlight labels are always empty.
 */
package alert;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

import app.obvalin.chart.BMIChartManager;
import app.model.BodyProfile;
import app.chart.renderer.ChartLabels;
import strings.StringDecoder;
import util.ChartUtils;

public final class AlertCardManager$BmiAxisFormatter implements ChartLabels {

    public final BMIChartManager bmiChartManager;

    public final List<BodyProfile> entries;

    @Override
    public final String getFormattedValue(float f) {
        String strFormatAxisLabel;
        if (!this.entries.isEmpty()) {
            BMIChartManager manager = this.bmiChartManager;
            List<BodyProfile> list = this.entries;
            // getClass() throws a NullPointerException here if the manager field is null, before
            // the static formatter is reached.
            manager.getClass();
            strFormatAxisLabel = BMIChartManager.formatAxisLabel(f, list);
        } else {
            // The cast truncates toward zero. For example, 2.7 gives 2, so the label reads now
            // plus 172,800,000 ms (two days), and -0.5 gives 0, which is today.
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
            // Positions from 5 up, and from -1 down, get an empty label.
            strFormatAxisLabel = dayIndex == 4 ? ChartUtils.formatDate(System.currentTimeMillis() + 345600000L, StringDecoder.decode("")) : "";
        }
        return strFormatAxisLabel;
    }

    public AlertCardManager$BmiAxisFormatter(List<BodyProfile> list, BMIChartManager bMIChartManager) {
        this.entries = list;
        this.bmiChartManager = bMIChartManager;
    }

    @Override
    public final String getHighlightLabel(Entry entry) {
        return "";
    }
}
