/*
 * Turns a list of blood-sugar records into an MPAndroidChart pie data set. Each record goes into
 * one of four level counters by the ordinal of ChartMath.levelOf. Only nonzero counters become
 * slices, and each slice gets its matching color resource from AppContext. As a side effect, the
 * sum of the four counters is posted to the model's recordCount. The block does not switch
 * dispatchers itself; BsResultUpdater runs it inside withContext on the IO dispatcher, which is
 * why the count is published with postValue.
 */
package app.health.viewmodel;

import app.chart.format.SliceValueFormatter;

import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

import android.graphics.Typeface;

import com.health.app.obvalin.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.model.BsRecord;
import app.chart.format.SliceValueFormatter;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.UnlockModel$createBsPieData$2", f = "UnlockModel.kt", l = {}, m = "invokeSuspend")
public final class BsPieDataBuilder extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<BsRecord> records;
    public final HomeViewModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        ArrayList entries = new ArrayList();
        // counts and colors are appended together, so index k of one always pairs with index k of
        // the other; slice coloring depends on this pairing.
        ArrayList counts = new ArrayList();
        ArrayList<Integer> colors = new ArrayList<>();
        // Each Ref.IntRef is a mutable int box holding one level's counter.
        Ref.IntRef lowCount = new Ref.IntRef();
        Ref.IntRef normalCount = new Ref.IntRef();
        Ref.IntRef mildHighCount = new Ref.IntRef();
        Ref.IntRef highCount = new Ref.IntRef();
        Iterator<BsRecord> recordIterator = records.iterator();
        while (recordIterator.hasNext()) {
            BsRecord data = recordIterator.next();
            // Ordinals 0 to 3 feed the low, normal, mild-high and high counters in that order; a
            // record with any other ordinal is counted nowhere, not even in the total.
            int ordinal = chart.ChartMath.levelOf(chart.ChartMath.INSTANCE, data).ordinal();
            if (ordinal == 0) {
                lowCount.element++;
            } else if (ordinal == 1) {
                normalCount.element++;
            } else if (ordinal == 2) {
                mildHighCount.element++;
            } else if (ordinal == 3) {
                highCount.element++;
            }
        }
        // Zero-count levels are skipped so the pie has no empty slices. For example, levels
        // normal, normal, high give counts [2, 1], colors [bs_normal, bs_high] and a total of 3.
        if (lowCount.element != 0) {
            counts.add(lowCount.element);
            common.AppContext.AppContextHolder.getClass();
            colors.add(common.AppContext.getColor(R.color.bs_low));
        }
        if (normalCount.element != 0) {
            counts.add(normalCount.element);
            common.AppContext.AppContextHolder.getClass();
            colors.add(common.AppContext.getColor(R.color.bs_normal));
        }
        if (mildHighCount.element != 0) {
            counts.add(mildHighCount.element);
            common.AppContext.AppContextHolder.getClass();
            colors.add(common.AppContext.getColor(R.color.bs_mild_high));
        }
        if (highCount.element != 0) {
            counts.add(highCount.element);
            common.AppContext.AppContextHolder.getClass();
            colors.add(common.AppContext.getColor(R.color.bs_high));
        }
        androidx.lifecycle.MutableLiveData<Integer> countLiveData = model.recordCount;
        int low = lowCount.element;
        int normal = normalCount.element;
        // The total is posted even when it is 0. An empty record list gives a data set with no
        // entries and no colors.
        countLiveData.postValue(new Integer(low + normal + mildHighCount.element + highCount.element));
        Iterator countIterator = counts.iterator();
        while (countIterator.hasNext()) {
            int count = ((Number) countIterator.next()).intValue();
            // Each entry carries only the raw count; the chart sizes slices from these values, and
            // SliceValueFormatter formats their labels.
            entries.add(new PieEntry(count));
        }
        PieDataSet dataSet = new PieDataSet(entries,
                strings.StringDecoder.decode("6cvJ"));
        dataSet.setColors(colors);
        dataSet.setDrawValues(true);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setValueTextSize(13.0f);
        dataSet.setValueTypeface(Typeface.DEFAULT_BOLD);
        dataSet.setValueFormatter(new SliceValueFormatter());
        // Value text and value lines both reuse the slice colors, so each label drawn outside its
        // slice matches that slice.
        dataSet.setValueTextColors(colors);
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueLinePart1OffsetPercentage(0.5f);
        dataSet.setValueLinePart2Length(1.0f);
        return dataSet;
    }

    public BsPieDataBuilder(List<BsRecord> list, HomeViewModel homeViewModel, Continuation<? super BsPieDataBuilder> continuation) {
        super(2, (Continuation) continuation);
        records = list;
        model = homeViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                                                      Continuation<?> completion) {
        // Only records and model are copied; the scope argument is ignored.
        return (Continuation) new BsPieDataBuilder(records, model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BsPieDataBuilder) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
