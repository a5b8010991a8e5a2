/*
 * Builds the chart data sets for a list of readings as a coroutine body and stores the results in
 * the shared BSCharManager state. invokeSuspend first clears the manager's maxValue, day map,
 * month-start list and data-set list. It then lays out one x slot per calendar day, from a month
 * before the first record to a month after the last. Each record becomes a point at its day index
 * plus the fraction of the day that has passed. A flat base set, a set of year labels and the
 * point set are added to dataSets in that order, and that list is returned.
 */
package app.obvalin.chart;

import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import chart.ChartMath;
import app.chartview.IndexedEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.health.app.obvalin.R;
import app.model.BsRecord;
import strings.StringDecoder;
import common.AppContext;
import util.ChartUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.BSCharManager$createChartData$2", f = "BSCharManager.kt", l = {}, m = "invokeSuspend")
public final class BpmAppConfig extends SuspendLambda implements Function2<Object, Object, Object> {
    // Shared state written here: dates, dayIndexMap, monthStartIndices, maxValue and dataSets are
    // replaced or refilled, and the selected-point builder reads maxValue and dataSets afterwards.
    public final BSCharManager manager;
    // The first and last records are taken as the start and end of the axis, so the list is
    // expected in ascending time order; a record whose day is not on the axis gets no point.
    public final List<BsRecord> items;

    public BpmAppConfig(BSCharManager manager, List<BsRecord> items, Continuation<? super BpmAppConfig> continuation) {
        super(2, (Continuation) continuation);
        this.manager = manager;
        this.items = items;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Returns a new instance with the same manager and records, so each start of the coroutine
        // runs on its own copy.
        return (Continuation<Unit>) (Continuation) new BpmAppConfig(this.manager, this.items, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates the fresh instance and runs its body at once with Unit as the resumed value; the
        // result is the data-set list.
        return ((BpmAppConfig) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ArrayList arrayList;

        // Rethrows if the value passed in is a failed result; otherwise the argument is not used.
        ResultKt.throwOnFailure(obj);
        // Everything derived from an earlier run is reset first, so repeated calls do not stack
        // day indices, month starts or data sets.
        this.manager.maxValue = 0.0f;
        this.manager.dayIndexMap.clear();
        this.manager.monthStartIndices.clear();
        this.manager.dataSets.clear();
        // With no records the shared state stays cleared and a new empty list is returned instead
        // of dataSets.
        if (this.items.isEmpty()) {
            arrayList = new ArrayList<>();
        } else {
            BSCharManager chartManager = this.manager;
            Date startDate = new Date(this.items.get(0).time);
            Date endDate = new Date(this.items.get(this.items.size() - 1).time);
            List localDates = new ArrayList();
            // The axis starts one month before the first record and ends one month after the last one
            Calendar startCalendar = Calendar.getInstance();
            startCalendar.setTime(startDate);
            // Calendar fields 11 to 14 are HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND, so the
            // start moves to local midnight; field 2 (MONTH) then goes back one month.
            startCalendar.set(11, 0);
            startCalendar.set(12, 0);
            startCalendar.set(13, 0);
            startCalendar.set(14, 0);
            startCalendar.add(2, -1);
            Calendar endCalendar = Calendar.getInstance();
            endCalendar.setTime(endDate);
            // The end moves to the last millisecond of its day and then one month forward; records
            // from 15 March to 20 April give an axis from 15 February 00:00 up to 20 May
            // 23:59:59.999.
            endCalendar.set(11, 23);
            endCalendar.set(12, 59);
            endCalendar.set(13, 59);
            endCalendar.set(14, 999);
            endCalendar.add(2, 1);
            // One slot is added per day while its midnight is before the end, so in that example
            // the last slot is 20 May 00:00. Each day's midnight millis maps to its index so that
            // records can be looked up by day.
            while (startCalendar.getTime().before(endCalendar.getTime())) {
                localDates.add(startCalendar.getTime());
                chartManager.dayIndexMap.put(Long.valueOf(startCalendar.getTimeInMillis()), Integer.valueOf(localDates.size() - 1));
                // Field 5 is DAY_OF_MONTH; indices of the 1st of each month (1 March, 1 April and
                // 1 May in the example) become year-label positions.
                if (startCalendar.get(5) == 1) {
                    chartManager.monthStartIndices.add(Integer.valueOf(localDates.size() - 1));
                }
                // Field 6 is DAY_OF_YEAR; adding one day rolls over month and year ends.
                startCalendar.add(6, 1);
            }
            chartManager.dates = localDates;

            List baseEntries = new ArrayList();
            Iterable<Date> dates = chartManager.dates;
            int dateIndex = 0;
            // One zero-height entry per day at x = 0, 1, 2, and so on, so the x range covers the
            // whole axis even on days with no readings.
            for (Date date : dates) {
                int i = dateIndex;
                dateIndex++;
                baseEntries.add(new Entry(((float) i) * 1.0f, 0.0f));
            }
            LineDataSet baseSet = new LineDataSet(baseEntries, StringDecoder.decode(""));
            // Drawn with zero line width and with no circles, fill, values or highlight lines, so
            // this set mainly fixes the x extent.
            baseSet.setLineWidth(0.0f);
            baseSet.setColor(ContextCompat.getColor(AppContext.getContext(), R.color.color_statistics_label_clickable));
            baseSet.setDrawVerticalHighlightIndicator(false);
            baseSet.setDrawCircles(false);
            baseSet.setDrawFilled(false);
            baseSet.setDrawHorizontalHighlightIndicator(false);
            baseSet.setDrawValues(false);

            List pointEntries = new ArrayList();
            Iterable<BsRecord> records = this.items;
            BSCharManager pointManager = this.manager;
            for (BsRecord item : records) {
                LinkedHashMap<Long, Integer> linkedHashMap = pointManager.dayIndexMap;
                Calendar dateCalendar = Calendar.getInstance();
                dateCalendar.setTime(new Date(item.time));
                // The record's time is cut to local midnight the same way as the axis days, so the
                // millis match a dayIndexMap key.
                dateCalendar.set(11, 0);
                dateCalendar.set(12, 0);
                dateCalendar.set(13, 0);
                dateCalendar.set(14, 0);
                Integer dayIndex = linkedHashMap.get(Long.valueOf(dateCalendar.getTimeInMillis()));
                if (dayIndex != null) {
                    int index = dayIndex.intValue();
                    // The value is converted by its unit and passed through ChartUtils.round;
                    // maxValue keeps the largest resulting y seen.
                    float rawData = ChartMath.convert(item.unit, item.value, null);
                    float yVal = ChartUtils.round(rawData);
                    pointManager.maxValue = pointManager.maxValue < yVal ? yVal : pointManager.maxValue;
                    Calendar itemStartOfDay = Calendar.getInstance();
                    itemStartOfDay.setTime(new Date(item.time));
                    itemStartOfDay.set(11, 0);
                    itemStartOfDay.set(12, 0);
                    itemStartOfDay.set(13, 0);
                    itemStartOfDay.set(14, 0);
                    long itemTime = item.time;
                    // x is the day's index plus the elapsed fraction of that day
                    pointEntries.add(new Entry((itemTime - itemStartOfDay.getTimeInMillis()) * 1.0f / 86400000L * 1.0f + index, yVal));
                }
            }
            LineDataSet pointSet = new LineDataSet(pointEntries, StringDecoder.decode(""));
            // A cubic Bezier with intensity 0.2 smooths the line through the readings, and a
            // circle and the fill drawable are drawn for the points.
            pointSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            pointSet.setCubicIntensity(0.2f);
            pointSet.setLineWidth(2.0f);
            pointSet.setCircleRadius(4.0f);
            pointSet.setColor(ContextCompat.getColor(AppContext.getContext(), R.color.statistics_selected_point_stroke));
            pointSet.setFillDrawable(ContextCompat.getDrawable(AppContext.getContext(), R.drawable.bp_chart_point_icon_logo));
            pointSet.setCircleHoleColor(Color.WHITE);
            pointSet.setCircleColor(ContextCompat.getColor(AppContext.getContext(), R.color.statistics_selected_point_blur));
            pointSet.setDrawHorizontalHighlightIndicator(false);
            pointSet.setDrawVerticalHighlightIndicator(false);
            pointSet.setDrawCircles(true);
            pointSet.setDrawFilled(true);
            pointSet.setDrawValues(false);

            // Year labels placed above the highest value at each month start
            List labelEntries = new ArrayList();
            // Each month-start index gets one label entry at y = maxValue + 20, so the text sits
            // above every point; its label is field 1 (YEAR) of that day.
            Iterable<Number> monthStarts = (Iterable) this.manager.monthStartIndices;

            for (Number indexNum : monthStarts) {
                int i2 = indexNum.intValue();
                Calendar dateCalendar2 = Calendar.getInstance();
                dateCalendar2.setTime(this.manager.dates.get(i2));

                IndexedEntry entry = new IndexedEntry(i2, this.manager.maxValue + 20.0f);
                entry.label = String.valueOf(dateCalendar2.get(1));
                labelEntries.add(entry);
            }
            LineDataSet labelSet = new LineDataSet(labelEntries, StringDecoder.decode(""));
            labelSet.setLineWidth(0.0f);
            labelSet.setColor(ContextCompat.getColor(AppContext.getContext(), R.color.color_statistics_label_clickable));
            labelSet.setValueTypeface(Typeface.DEFAULT_BOLD);
            labelSet.setValueTextColor(ContextCompat.getColor(AppContext.getContext(), R.color.statistics_line_chart_value_text));
            labelSet.setValueTextSize(11.0f);
            labelSet.setDrawHorizontalHighlightIndicator(false);
            labelSet.setDrawVerticalHighlightIndicator(false);
            labelSet.setDrawCircles(false);
            labelSet.setDrawFilled(false);
            // Only this set draws values; the base and point sets turn them off.
            labelSet.setDrawValues(true);

            // The point set is added last so it is drawn over the base and label sets.
            this.manager.dataSets.add(baseSet);
            this.manager.dataSets.add(labelSet);
            this.manager.dataSets.add(pointSet);
            // The shared list itself is returned, not a copy.
            arrayList = this.manager.dataSets;
        }
        return arrayList;
    }
}
