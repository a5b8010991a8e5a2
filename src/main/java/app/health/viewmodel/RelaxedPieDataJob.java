/*
 * Coroutine body that builds a heart-rate pie chart from a list of records, with no suspension
 * points. It classifies each record's value with RestingLevel and counts levels 0, 1 and 2. It
 * posts the sum of those counts to the model's recordCount, then returns a styled PieDataSet with
 * one slice per non-zero level, each colored by its level. An empty list gives a total of 0 and a
 * data set with no slices.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;

import app.chart.format.SliceValueFormatter;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Typeface;


import app.chart.format.SliceValueFormatter;
import ui.RestingLevel;
import app.model.DetailItem;
import strings.StringDecoder;
import common.AppContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.UnlockModel$createRelaxedPieData$2", f = "UnlockModel.kt", l = {}, m = "invokeSuspend")
public final class RelaxedPieDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ HomeViewModel model;

    public final /* synthetic */ List<DetailItem> records;

    public RelaxedPieDataJob(List<DetailItem> list, HomeViewModel homeViewModel, Continuation<? super RelaxedPieDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.records = list;
        this.model = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new RelaxedPieDataJob(this.records, this.model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((RelaxedPieDataJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ArrayList entries = new ArrayList();
        ArrayList counts = new ArrayList();
        ArrayList<Integer> colors = new ArrayList<>();
        // Counters are Ref.IntRef holders, one per level, each starting at zero.
        Ref.IntRef level0 = new Ref.IntRef();
        Ref.IntRef level1 = new Ref.IntRef();
        Ref.IntRef level2 = new Ref.IntRef();
        for (DetailItem item : records) {
            // Only ordinals 0, 1 and 2 are counted; a record whose level has any other ordinal is
            // left out of both the slices and the total.
            int ordinal = RestingLevel.of(item.value).ordinal();
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal == 2) {
                        level2.element++;
                    }
                } else {
                    level1.element++;
                }
            } else {
                level0.element++;
            }
        }
        int count0 = level0.element;
        // Zero-count levels are skipped so the chart has no empty slices. Counts and colors are
        // appended together, so each slice keeps its level color; counts 4, 0, 2 give two slices
        // colored type_0 and type_2.
        if (count0 != 0) {
            counts.add(count0);
            int color0 = AppContext.getColor(R.color.chart_hr_type_0);
            colors.add(color0);
        }
        int count1 = level1.element;
        if (count1 != 0) {
            counts.add(count1);
            int color1 = AppContext.getColor(R.color.chart_hr_type_1);
            colors.add(color1);
        }
        int count2 = level2.element;
        if (count2 != 0) {
            counts.add(count2);
            int color2 = AppContext.getColor(R.color.chart_hr_type_2);
            colors.add(color2);
        }
        MutableLiveData<Integer> totalCount = model.recordCount;
        int first = level0.element;
        int second = level1.element;
        int third = level2.element;
        // postValue lets this run off the main thread; the total is the sum of the three counts,
        // so records at other levels are excluded from it.
        totalCount.postValue(new Integer(first + second + third));
        for (Number number : (ArrayList<Number>) counts) {
            // Each slice value is a level's record count, in the order levels 0, 1, 2 among those
            // with non-zero counts.
            entries.add(new PieEntry(number.intValue()));
        }
        PieDataSet dataSet = new PieDataSet(entries, StringDecoder.decode("6cvJ"));
        dataSet.setColors(colors);
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextSize(13.0f);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        dataSet.setValueFormatter(new SliceValueFormatter());
        // Value labels use the same color list as the slices and sit outside each slice, joined by
        // lines also colored like their slice.
        dataSet.setValueTextColors(colors);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueLinePart1OffsetPercentage(0.5f);
        dataSet.setValueLinePart2Length(1.0f);
        return dataSet;
    }
}
