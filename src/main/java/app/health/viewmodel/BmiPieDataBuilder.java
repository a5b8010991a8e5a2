/*
 * Coroutine body that turns BMI records into a styled PieDataSet: it counts records per category
 * ordinal, keeps one slice and one colour for each non-zero count, posts the total to the home
 * model, then sets up value labels outside the slices. It has no suspension point and returns the
 * data set as its result.
 */
package app.health.viewmodel;

import android.graphics.Typeface;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.health.app.obvalin.R;

import java.util.ArrayList;
import java.util.List;

import app.chart.format.SliceValueFormatter;
import app.model.BodyProfile;
import common.AppContext;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

/** The BMI records' pie: a slice for each category that has records, in category order; their number goes to recordCount. */
public final class BmiPieDataBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Indexed by category ordinal; its length also sizes counts, so a category ordinal of 7 or
     * more would throw in the counting loop.
     */
    private static final int[] COLORS = {R.color.bmi_category_0, R.color.bmi_category_1, R.color.bmi_category_2,
            R.color.bmi_category_3, R.color.bmi_category_4, R.color.bmi_category_5, R.color.bmi_category_6};
    public final List<BodyProfile> records;
    public final HomeViewModel model;

    public BmiPieDataBuilder(List<BodyProfile> records, HomeViewModel model, Continuation<? super BmiPieDataBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.records = records;
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BmiPieDataBuilder(records, model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BmiPieDataBuilder) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume rethrows here, before any counting.
        ResultKt.throwOnFailure(result);
        // Example: categories 2, 2 and 5 give counts[2] = 2 and counts[5] = 1, all others 0.
        int[] counts = new int[COLORS.length];
        for (BodyProfile record : records) {
            counts[record.bmiCategory().ordinal()]++;
        }
        List<PieEntry> entries = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        // entries and colors grow together, so slice k keeps its own category's colour even when
        // categories between are skipped; the example yields slices 2 and 1 with colours 2 and 5.
        for (int i = 0; i < counts.length; i++) {
            if (counts[i] != 0) {
                entries.add(new PieEntry((float) counts[i]));
                colors.add(AppContext.getColor(COLORS[i]));
            }
        }
        // postValue works from any thread; the count is the full list size, so an empty list posts
        // 0 and yields a set with no slices.
        model.recordCount.postValue(records.size());
        PieDataSet dataSet = new PieDataSet(entries, StringDecoder.decode("6cvJ"));
        dataSet.setColors(colors);
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextSize(13.0F);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        dataSet.setValueFormatter(new SliceValueFormatter());
        // Each value label takes its slice's colour, and so does its connecting line.
        dataSet.setValueTextColors(colors);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueLinePart1OffsetPercentage(0.5F);
        dataSet.setValueLinePart2Length(1.0F);
        return dataSet;
    }
}
