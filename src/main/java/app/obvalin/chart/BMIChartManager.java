/*
 * Holds the BMI bar-chart data sets and provides static helpers for chart layout and x-axis
 * labels. createChartData passes this manager to BmiChartDataBuilder and runs that builder on the
 * IO dispatcher. BMIChartSelectionTask later walks chartDataSets to flag the selected bar.
 */
package app.obvalin.chart;

import com.github.mikephil.charting.data.BarDataSet;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import app.model.BodyProfile;
import strings.StringDecoder;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public final class BMIChartManager {
    /**
     * Starts empty, and BMIChartSelectionTask changes the entries of this list in place when a bar
     * is selected.
     */
    public List<BarDataSet> chartDataSets;

    public BMIChartManager(){
        chartDataSets=new ArrayList<>();
    }

    /**
     * A null count gives 0.85. Otherwise the count is capped at 6 and multiplied by 0.1, so 3
     * gives 0.3 and 10 gives 0.6, while zero or negative counts give zero or negative factors.
     */
    public static float scaleFactor(Integer n_entries) {
        if(n_entries==null) return 0.850f;
        else{
            int n_entry= ((n_entries<=6)?n_entries:6);
            return n_entry*0.1f;
        }
    }

    /**
     * A null list or one with fewer than 6 items gives null. Otherwise the result is about one
     * sixth of the size, so 12 items give about 2.0.
     */
    public static Float calcSpacing(List list) {
        Float f = null;
        if (list != null) {
            Float f2;
            if (list.size() < 6) {
                f2 = null;
            } else {
                f2 = list.size() * 0.166666667f;
            }
            if (f2 != null) {
                return f2;
            }
        }
        return f;
    }

    /**
     * 生成图表数据
     *
     * @param chartBpList 图表数据列表
     * @param continuation 协程续体
     * @return 图表数据集
     */
    public final Object createChartData(List<BodyProfile> chartBpList, Continuation<? super List<BarDataSet>> continuation) {
        // This suspends in the usual coroutine way, so the return value is either the builder's
        // result or the suspension marker.
        return BuildersKt.withContext(Dispatchers.getIO(), new BmiChartDataBuilder(chartBpList, this, null), continuation);
    }


    public static String formatAxisLabel(float f, List list) {
        String str = "";
        if (list != null) {
            if (list.isEmpty()) {
                list = null;
            }
            if (list != null) {
                try {
                    // The float x is truncated toward zero to pick the point, so 2.7 reads index 2
                    // and compares it with index 1. An index out of range throws, and the catch
                    // turns that into the empty label.
                    int i = (int) f;
                    String current = ChartUtils.formatDate(((BodyProfile) list.get(i)).measuredAt, StringDecoder.decode(""));
                    String currentCheck = ChartUtils.formatDate(((BodyProfile) list.get(i)).measuredAt, StringDecoder.decode(""));
                    float f2 = f - 1;
                    // For x below 1 there is no previous point, so the first point always keeps
                    // its label.
                    if (f2 < 0.0f) {
                        return current;
                    }
                    i = (int) f2;
                    String previous = ChartUtils.formatDate(((BodyProfile) list.get(i)).measuredAt, StringDecoder.decode(""));
                    String previousCheck = ChartUtils.formatDate(((BodyProfile) list.get(i)).measuredAt, StringDecoder.decode(""));
                    // label only where the date differs from the previous point
                    if (!Intrinsics.areEqual(current, previous)) {
                        return current;
                    }
                    if (!Intrinsics.areEqual(currentCheck, previousCheck)) {
                        return current;
                    }
                } catch (Exception unused) {
                }
            }
        }
        return str;
    }



}
