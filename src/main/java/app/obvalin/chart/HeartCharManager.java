/*
 * Holds the chart's current list of bar datasets, which the coroutine builders replace and the
 * highlight pass reads. It also offers static helpers for bar width, a size ratio and axis labels.
 * createChartData runs the main builder on the IO dispatcher and suspends until the new datasets
 * are stored and returned.
 */
package app.obvalin.chart;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import com.github.mikephil.charting.data.BarDataSet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import util.ChartUtils;
import app.model.DetailItem;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class HeartCharManager {
    /**
     * Starts empty and is replaced as a whole, never edited in place, by each build.
     */
    public List<BarDataSet> chartDatasets = new ArrayList();



    /**
     * The width is the count capped at 4, times 0.1. For example, 3 gives 0.3 and 7 gives 0.4.
     * Null gives 0.85, and zero gives 0.
     */
    public static float barWidthFor(Integer num) {
        if (num != null) {
            num.intValue();
            return (num.intValue() <= 4 ? num.intValue() : 4) * 0.1f;
        }
        return 0.85f;
    }

    /**
     * Returns the list size divided by i, or null when the list is null or smaller than i. For
     * example, i of 5 and 12 items give 2.4. An i of zero gives infinity, or NaN for an empty
     * list.
     */
    public static Float computeRatio(int i, List list) {
        Float valueOf = null;
        if (list != null) {
            Float valueOf2 = list.size() < i ? null : Float.valueOf((1.0f / i) * list.size());
            if (valueOf2 != null) {
                valueOf = valueOf2;
            }
        }
        return valueOf;
    }

    // Returns the label for the item at f2 only where it differs from the previous item's label, else "".
    public static String formatAxisLabel(float f2, List list) {
        // An empty list is treated like a null one and yields an empty label.
        if (list != null) {
            if (!(!list.isEmpty())) {
                list = null;
            }
            if (list != null) {
                // The float position is truncated to an index. An out-of-range index throws, and
                // the exception is caught, so it yields an empty label.
                try {
                    String currentLabel = ChartUtils.formatDate(((DetailItem) list.get((int) f2)).timestamp, StringDecoder.decode(""));
                    String currentDetail = ChartUtils.formatDate(((DetailItem) list.get((int) f2)).timestamp, StringDecoder.decode(""));
                    float f3 = f2 - 1;
                    // The first item has no predecessor, so its label is always returned.
                    if (f3 < 0.0f) {
                        return currentLabel;
                    }
                    String previousLabel = ChartUtils.formatDate(((DetailItem) list.get((int) f3)).timestamp, StringDecoder.decode(""));
                    String previousDetail = ChartUtils.formatDate(((DetailItem) list.get((int) f3)).timestamp, StringDecoder.decode(""));
                    return !Intrinsics.areEqual(currentLabel, previousLabel) ? currentLabel : !Intrinsics.areEqual(currentDetail, previousDetail) ? currentLabel : "";
                } catch (Exception e) {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Switches to the IO dispatcher for the build. The returned list is the same one stored in
     * chartDatasets.
     */
    public final Object createChartData(List<DetailItem> list, Continuation<? super List<BarDataSet>> continuation) {
        return BuildersKt.withContext(Dispatchers.getIO(), new ChartDataBuilder(list, this, null), continuation);
    }
}
