/*
 * Produces the x-axis labels of the heart bar chart that initHeartChartView builds from DetailItem
 * records. When records exist, HeartCharManager.formatAxisLabel turns the axis value and the list
 * into the label. When the list is empty, positions 0 to 4 show today and each of the next four
 * days, so an empty chart keeps a dated axis. Highlight labels are always empty.
 */
package alert;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

import app.obvalin.chart.HeartCharManager;
import app.model.DetailItem;
import app.chart.renderer.ChartLabels;
import strings.StringDecoder;
import util.ChartUtils;

public final class AlertCardManager$HeartAxisFormatter implements ChartLabels {

    public final HeartCharManager heartChartManager;

    public final List<DetailItem> entries;

    @Override
    public final String getFormattedValue(float f) {
        String strFormatAxisLabel;
        if (!this.entries.isEmpty()) {
            HeartCharManager manager = this.heartChartManager;
            List<DetailItem> list = this.entries;
            // getClass() null-checks the manager field before the static formatter is called.
            manager.getClass();
            strFormatAxisLabel = HeartCharManager.formatAxisLabel(f, list);
        } else {
            // The float is truncated: 1.8 gives 1, so the label is tomorrow (now plus 86,400,000
            // ms), and -0.9 gives 0, which is today.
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
            strFormatAxisLabel = dayIndex == 4 ? ChartUtils.formatDate(System.currentTimeMillis() + 345600000L, StringDecoder.decode("")) : "";
        }
        return strFormatAxisLabel;
    }

    /**
     * The manager comes first and the list second, the reverse of the BMI and BP formatters. The
     * raw List is stored unchecked as List<DetailItem>.
     */
    public AlertCardManager$HeartAxisFormatter(HeartCharManager heartChartManager, List list) {
        this.entries = list;
        this.heartChartManager = heartChartManager;
    }

    @Override
    public final String getHighlightLabel(Entry entry) {
        return "";
    }
}
