/*
 * Labels the x axis of the line chart that initBsChartView builds from BsRecord records. With
 * records present, the axis value is read as an index into the list, and that record's time is
 * formatted twice with two patterns. The label is shown only for the first point, or when either
 * formatted form differs from the previous index's. Repeats, bad indices and any exception give an
 * empty label. With no records, positions 0 to 4 show today and each of the next four days.
 * Highlight labels are always empty.
 */
package alert;

import java.util.List;

import com.github.mikephil.charting.data.Entry;

import app.obvalin.chart.BSCharManager;
import kotlin.jvm.internal.Intrinsics;
import app.model.BsRecord;
import app.chart.renderer.ChartLabels;
import strings.StringDecoder;
import util.ChartUtils;

public final class AlertCardManager$TimeAxisFormatter implements ChartLabels {

    public final BSCharManager bsChartManager;

    public final List<BsRecord> entries;

    @Override
    public final String getFormattedValue(float f) {
        if (!this.entries.isEmpty()) {
            BSCharManager manager = this.bsChartManager;
            List<BsRecord> list = this.entries;
            // getClass() null-checks the manager before the list is read.
            manager.getClass();
            if (list != null) {
                if (list.isEmpty()) {
                    list = null;
                }
                if (list != null) {
                    try {
                        // (int) f truncates, so 1.5 reads record 1. An index at or past the list
                        // end throws, and the catch below swallows it, giving an empty label.
                        int index = (int) f;
                        long time = list.get(index).time;
                        String label = ChartUtils.formatDate(time, StringDecoder.decode(""));
                        String secondaryLabel = ChartUtils.formatDate(list.get(index).time, StringDecoder.decode(""));
                        // Worked case: f = 0.4 gives a previous value of -0.6, so the first record
                        // is always labelled. f = 1.4 gives 0.4, so record 1 is compared with
                        // record 0.
                        float previous = f - 1;
                        if (previous < 0.0F) {
                            return label;
                        }
                        int previousIndex = (int) previous;
                        String previousLabel = ChartUtils.formatDate(list.get(previousIndex).time, StringDecoder.decode(""));
                        String previousSecondaryLabel = ChartUtils.formatDate(list.get(previousIndex).time, StringDecoder.decode(""));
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
            // Only reached when the record list is empty; 4.2 gives 4, which is now plus
            // 345,600,000 ms.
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
            if (dayIndex == 4) {
                return ChartUtils.formatDate(System.currentTimeMillis() + 345600000L, StringDecoder.decode(""));
            }
        }
        // Reached for a repeated label, a swallowed exception, or an empty-list position outside 0
        // to 4.
        return "";
    }

    public AlertCardManager$TimeAxisFormatter(BSCharManager bsChartManager, List list) {
        this.entries = list;
        this.bsChartManager = bsChartManager;
    }

    @Override
    public final String getHighlightLabel(Entry entry) {
        return "";
    }
}
