/*
 * Builds candle-chart data for blood pressure readings and provides two static helpers for the
 * same chart. createChartData hands a ChartDataContinuation to withContext on the IO dispatcher.
 * That body sorts each ScheduleEntry into one of six CandleDataSets by comparing its mode with the
 * PressureLevel levels, and adds a further set of flat marker candles that carry a date label for
 * the first reading of each day. The x values it produces are list indexes, which is also how
 * getTimeLabel reads its position argument. computeStepWidth depends only on the list size.
 */
package app.obvalin.chart;

import com.health.app.obvalin.R;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import app.chartview.ChartDrawSettings;
import chartentry.IndexedBpEntry;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.CandleDataSet;
import com.github.mikephil.charting.data.CandleEntry;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import app.model.ScheduleEntry;
import state.PressureLevel;
import strings.StringDecoder;
import common.AppContext;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.List;

public final class ChartManager {

    public List<CandleDataSet> dataSets = new ArrayList<>();

    /**
     * Returns null for a null list or one with fewer than six items; otherwise it returns the size
     * times one sixth (0.16666667). For example, 12 items give 2.0 and 6 items give 1.0. The
     * checks on f1 only pass that value through.
     */
    public static Float computeStepWidth(List list) {
        Float f = null;
        if (list != null) {
            Float f1;
            if (list.size() < 6) {
                f1 = null;
            } else {
                f1 = list.size() * 0.16666667F;
            }
            if (f1 != null) {
                f = f1;
            }
        }
        return f;
    }

    /**
     * Returns the formatted date of the entry at the truncated position, or an empty string when
     * it matches the previous entry's, so only the first of a run of same-date entries is
     * labelled. Any position from 0 up to but not including 1 returns its own label. For entries
     * dated A, A, B, positions 0, 1 and 2 give A, "" and B. A null or empty list, or any exception
     * such as a position past the end of the list, yields an empty string.
     */
    public static String getTimeLabel(float position, List entries) {

        if (entries != null) {
            if (entries.isEmpty()) {
                entries = null;
            }
            if (entries != null) {
                try {
                    String dateTime = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) position)).timestamp, StringDecoder.decode(""));
                    String headerDate = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) position)).timestamp, StringDecoder.decode(""));

                    if(position-1 < 0){
                        return dateTime;
                    }else {
                        String dateTimeBefore = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) (position-1))).timestamp, StringDecoder.decode(""));
                        String headerDateBefore = ChartUtils.formatDate(((ScheduleEntry) entries.get((int) (position-1))).timestamp, StringDecoder.decode(""));

                        // The label is returned when either formatted value differs from the
                        // previous entry's; it is suppressed only when both match.
                        return  !Intrinsics.areEqual(dateTime, dateTimeBefore) ? dateTime
                                : !Intrinsics.areEqual(headerDate,headerDateBefore) ? dateTime : "";
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return "";
    }

    /**
     * Suspending entry point: the continuation is passed straight to withContext on
     * Dispatchers.IO, so the grouping runs on an IO thread and the caller resumes with the
     * returned List<CandleDataSet>.
     */
    public final Object createChartData(List<ScheduleEntry> entries, Continuation<? super List<CandleDataSet>> $completion) {

        @DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BPChartManager$createChartData$2", f = "BPChartManager.kt",
                l = {}, m = "invokeSuspend")
        final class ChartDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

            // The list argument is not stored; the body and create read the entries parameter of
            // createChartData captured by this local class, so every copy works on that same list.
            public ChartDataContinuation(List<ScheduleEntry> list, Continuation<? super ChartDataContinuation> continuation) {
                super(2, (Continuation) continuation);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
                return (Continuation<Unit>) (Continuation) new ChartDataContinuation(entries, (Continuation) continuation);
            }

            @Override
            public final Object invoke(Object o, Object o1) {
                // create makes a fresh instance for the scope and continuation, and its body is
                // run at once with Unit as the result value.
                return ((ChartDataContinuation) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {

                ResultKt.throwOnFailure(result);

                // bars get narrower gaps the more entries there are, up to six
                int visibleCount = entries.size();
                if (visibleCount > 6) {
                    visibleCount = 6;
                }
                visibleCount--;
                // The count is capped at six and then reduced by one, so 1 entry gives 0.45, 3
                // give 0.35 and 6 or more give 0.20; an empty list gives -1 and so 0.50. This one
                // value is used as the bar space for every set.
                float stepWidth = 0.45F - visibleCount * 0.05F;

                List<CandleEntry> entriesCategory1 = new ArrayList<>();
                List<CandleEntry> entriesCategory2 = new ArrayList<>();
                List<CandleEntry> entriesCategory3 = new ArrayList<>();
                List<CandleEntry> entriesCategory4 = new ArrayList<>();
                List<CandleEntry> entriesCategory5 = new ArrayList<>();
                List<CandleEntry> entriesCategory6 = new ArrayList<>();

                // Holds the day markers in their own list so they can get their own colours and
                // text size and be added after the category sets.
                List alertEntries = new ArrayList<>();
                float fixFirstValue = 0.0F;
                for (ScheduleEntry e : entries) {
                    fixFirstValue = Math.max(fixFirstValue, e.systolic);
                }
                // Markers sit 50 above the highest systolic reading so they clear every bar; with
                // a top reading of 142 they are drawn at 192. The maximum starts at 0, so an empty
                // list would leave them at 50, though no markers are made then.
                fixFirstValue += 50.0F;
                int size = entries.size();
                for (int i = 0; i < size; i++) {
                    ScheduleEntry entry = entries.get(i);
                    // Days are compared only between neighbours, so the list must already be
                    // grouped by day; a day whose readings are not contiguous gets a marker at
                    // each run.
                    boolean sameDayAsPrevious = i - 1 >= 0 && Intrinsics.areEqual(
                            ChartUtils.formatDate(entries.get(i).timestamp, StringDecoder.decode("")),
                            ChartUtils.formatDate(entries.get(i - 1).timestamp, StringDecoder.decode("")));

                    // the first entry of each day gets a labelled marker
                    if (!sameDayAsPrevious) {
                        // All four values are equal, so the marker candle has no height, and its x
                        // matches the reading it labels.
                        IndexedBpEntry labelEntry = new IndexedBpEntry(i,
                                fixFirstValue, fixFirstValue, fixFirstValue, fixFirstValue);
                        labelEntry.label = ChartUtils.formatDate(entry.timestamp, StringDecoder.decode(""));
                        alertEntries.add(labelEntry);
                    }

                    float value1 = entry.systolic;
                    float value2 = entry.diastolic;
                    // Systolic and diastolic are each passed twice, so every value of the candle
                    // is one of the two readings and it spans from diastolic to systolic.
                    IndexedBpEntry entryData = new IndexedBpEntry(i, value1, value2, value1, value2);
                    // The first matching level wins. An entry whose mode matches none of the six
                    // is left out of the bars, though it may still have produced a day marker
                    // above.
                    if (entry.mode == PressureLevel.NORMAL.level) {
                        entriesCategory1.add(entryData);
                    } else if (entry.mode == PressureLevel.LOW.level) {
                        entriesCategory2.add(entryData);
                    } else if (entry.mode == PressureLevel.ELEVATED.level) {
                        entriesCategory3.add(entryData);
                    } else if (entry.mode == PressureLevel.HYPERTENSION_1.level) {
                        entriesCategory4.add(entryData);
                    } else if (entry.mode == PressureLevel.HYPERTENSION_2.level) {
                        entriesCategory5.add(entryData);
                    } else if (entry.mode == PressureLevel.CRISIS.level) {
                        entriesCategory6.add(entryData);
                    }

                }

                int color1 = AppContext.getColor(PressureLevel.NORMAL.color);
                CandleDataSet category1Data = new CandleDataSet(entriesCategory1, StringDecoder.decode(""));
                category1Data.setBarSpace(stepWidth);
                // Every set shares the left axis, so markers and bars are measured on one scale.
                YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
                category1Data.setAxisDependency(axisDependency);
                category1Data.setDecreasingColor(color1);
                category1Data.setDecreasingPaintStyle(Paint.Style.FILL);
                category1Data.setIncreasingColor(color1);
                category1Data.setIncreasingPaintStyle(Paint.Style.FILL);
                category1Data.setNeutralColor(color1);
                category1Data.setValueTextColor(Color.BLACK);
                category1Data.setValueTextSize(16f);
                category1Data.setValueTypeface(Typeface.DEFAULT_BOLD);
                category1Data.setValueFormatter(new ChartDrawSettings(true));
                category1Data.setDrawHorizontalHighlightIndicator(false);
                category1Data.setDrawVerticalHighlightIndicator(false);
                category1Data.setDrawValues(true);
                category1Data.setDrawIcons(false);

                // This block and the four after it repeat the first category block with only the
                // colour taken from a different PressureLevel, so a style change has to be made in
                // all six.
                int color2 = AppContext.getColor(PressureLevel.LOW.color);
                CandleDataSet category2Data = new CandleDataSet(entriesCategory2, StringDecoder.decode(""));
                category2Data.setBarSpace(stepWidth);
                category2Data.setAxisDependency(axisDependency);
                category2Data.setDecreasingColor(color2);
                category2Data.setDecreasingPaintStyle(Paint.Style.FILL);
                category2Data.setIncreasingColor(color2);
                category2Data.setIncreasingPaintStyle(Paint.Style.FILL);
                category2Data.setNeutralColor(color2);
                category2Data.setValueTextColor(Color.BLACK);
                category2Data.setValueTextSize(16f);
                category2Data.setValueTypeface(Typeface.DEFAULT_BOLD);
                category2Data.setValueFormatter(new ChartDrawSettings(true));
                category2Data.setDrawHorizontalHighlightIndicator(false);
                category2Data.setDrawVerticalHighlightIndicator(false);
                category2Data.setDrawValues(true);
                category2Data.setDrawIcons(false);

                int color3 = AppContext.getColor(PressureLevel.ELEVATED.color);
                CandleDataSet category3Data = new CandleDataSet(entriesCategory3, StringDecoder.decode(""));
                category3Data.setBarSpace(stepWidth);
                category3Data.setAxisDependency(axisDependency);
                category3Data.setDecreasingColor(color3);
                category3Data.setDecreasingPaintStyle(Paint.Style.FILL);
                category3Data.setIncreasingColor(color3);
                category3Data.setIncreasingPaintStyle(Paint.Style.FILL);
                category3Data.setNeutralColor(color3);
                category3Data.setValueTextColor(Color.BLACK);
                category3Data.setValueTextSize(16f);
                category3Data.setValueTypeface(Typeface.DEFAULT_BOLD);
                category3Data.setValueFormatter(new ChartDrawSettings(true));
                category3Data.setDrawHorizontalHighlightIndicator(false);
                category3Data.setDrawVerticalHighlightIndicator(false);
                category3Data.setDrawValues(true);
                category3Data.setDrawIcons(false);

                int color4 = AppContext.getColor(PressureLevel.HYPERTENSION_1.color);
                CandleDataSet category4Data = new CandleDataSet(entriesCategory4, StringDecoder.decode(""));
                category4Data.setBarSpace(stepWidth);
                category4Data.setAxisDependency(axisDependency);
                category4Data.setDecreasingColor(color4);
                category4Data.setDecreasingPaintStyle(Paint.Style.FILL);
                category4Data.setIncreasingColor(color4);
                category4Data.setIncreasingPaintStyle(Paint.Style.FILL);
                category4Data.setNeutralColor(color4);
                category4Data.setValueTextColor(Color.BLACK);
                category4Data.setValueTextSize(16f);
                category4Data.setValueTypeface(Typeface.DEFAULT_BOLD);
                category4Data.setValueFormatter(new ChartDrawSettings(true));
                category4Data.setDrawHorizontalHighlightIndicator(false);
                category4Data.setDrawVerticalHighlightIndicator(false);
                category4Data.setDrawValues(true);
                category4Data.setDrawIcons(false);

                int color5 = AppContext.getColor(PressureLevel.HYPERTENSION_2.color);
                CandleDataSet category5Data = new CandleDataSet(entriesCategory5, StringDecoder.decode(""));
                category5Data.setBarSpace(stepWidth);
                category5Data.setAxisDependency(axisDependency);
                category5Data.setDecreasingColor(color5);
                category5Data.setDecreasingPaintStyle(Paint.Style.FILL);
                category5Data.setIncreasingColor(color5);
                category5Data.setIncreasingPaintStyle(Paint.Style.FILL);
                category5Data.setNeutralColor(color5);
                category5Data.setValueTextColor(Color.BLACK);
                category5Data.setValueTextSize(16f);
                category5Data.setValueTypeface(Typeface.DEFAULT_BOLD);
                category5Data.setValueFormatter(new ChartDrawSettings(true));
                category5Data.setDrawHorizontalHighlightIndicator(false);
                category5Data.setDrawVerticalHighlightIndicator(false);
                category5Data.setDrawValues(true);
                category5Data.setDrawIcons(false);

                int color6 = AppContext.getColor(PressureLevel.CRISIS.color);
                CandleDataSet category6Data = new CandleDataSet(entriesCategory6, StringDecoder.decode(""));
                category6Data.setBarSpace(stepWidth);
                category6Data.setAxisDependency(axisDependency);
                category6Data.setDecreasingColor(color6);
                category6Data.setDecreasingPaintStyle(Paint.Style.FILL);
                category6Data.setIncreasingColor(color6);
                category6Data.setIncreasingPaintStyle(Paint.Style.FILL);
                category6Data.setNeutralColor(color6);
                category6Data.setValueTextColor(Color.BLACK);
                category6Data.setValueTextSize(16f);
                category6Data.setValueTypeface(Typeface.DEFAULT_BOLD);
                category6Data.setValueFormatter(new ChartDrawSettings(true));
                category6Data.setDrawHorizontalHighlightIndicator(false);
                category6Data.setDrawVerticalHighlightIndicator(false);
                category6Data.setDrawValues(true);
                category6Data.setDrawIcons(false);

                // Markers use clear_background for their candles and split_line for their smaller
                // size-10 text, and unlike the category sets they get no value formatter of their
                // own.
                int alertColor = ContextCompat.getColor(AppContext.getContext(), R.color.clear_background);
                CandleDataSet alertEntryData = new CandleDataSet(alertEntries, StringDecoder.decode(""));
                alertEntryData.setBarSpace(stepWidth);
                alertEntryData.setAxisDependency(axisDependency);
                alertEntryData.setDecreasingColor(alertColor);
                alertEntryData.setDecreasingPaintStyle(Paint.Style.FILL);
                alertEntryData.setIncreasingColor(alertColor);
                alertEntryData.setIncreasingPaintStyle(Paint.Style.FILL);
                alertEntryData.setNeutralColor(alertColor);
                alertEntryData.setValueTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.split_line));
                alertEntryData.setValueTextSize(10f);
                alertEntryData.setDrawHorizontalHighlightIndicator(false);
                alertEntryData.setDrawVerticalHighlightIndicator(false);
                alertEntryData.setDrawValues(true);
                alertEntryData.setDrawIcons(false);


                // Only non-empty sets are returned, in the fixed order of the six levels and then
                // the markers, so a set's index in the result shifts when a level has no readings.
                // An empty input returns an empty list.
                List<CandleDataSet> chartDataSets = new ArrayList<>();
                if (!entriesCategory1.isEmpty()) {
                    chartDataSets.add(category1Data);
                }
                if (!entriesCategory2.isEmpty()) {
                    chartDataSets.add(category2Data);
                }
                if (!entriesCategory3.isEmpty()) {
                    chartDataSets.add(category3Data);
                }
                if (!entriesCategory4.isEmpty()) {
                    chartDataSets.add(category4Data);
                }
                if (!entriesCategory5.isEmpty()) {
                    chartDataSets.add(category5Data);
                }
                if (!entriesCategory6.isEmpty()) {
                    chartDataSets.add(category6Data);
                }

                if (!alertEntries.isEmpty()) {
                    chartDataSets.add(alertEntryData);
                }
                return chartDataSets;
            }

        }

        // The continuation given here is null; withContext starts the block through create or
        // invoke, which build a fresh instance bound to the real continuation.
        return BuildersKt.withContext(Dispatchers.getIO(), new ChartDataContinuation(entries, null), $completion);
    }

}
