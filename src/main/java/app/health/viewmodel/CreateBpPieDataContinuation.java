/*
 * Counts blood pressure records per `PressureLevel` through the sync manager's DAO and publishes
 * the total to `recordCount`. It returns a styled `PieDataSet` with one slice per non-empty level.
 * The count list and the color list are filled in step, so slice i always gets color i. The body
 * has no suspension point and finishes in a single `invokeSuspend` call;
 * `LoadTrackerDataContinuation` runs it on the IO dispatcher.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import sync.UserDataSyncManager;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;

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

import android.graphics.Typeface;
import state.PressureLevel;
import common.AppContext;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Builds the pie chart data set from the record count of each blood pressure level.
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.UnlockModel$createBpPieData$2", f = "UnlockModel.kt", l = {}, m = "invokeSuspend")
public final class CreateBpPieDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeViewModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // `arrayList` receives the pie entries, `arrayList2` the non-zero counts, and `arrayList3`
        // the slice colors; the last two must stay the same length and order.
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList<Integer> arrayList3 = new ArrayList<>();
        // The total includes every level, even those whose count is zero and which therefore get
        // no slice.
        Ref.IntRef total = new Ref.IntRef();
        for (PressureLevel level : PressureLevel.values()) {
            // One DAO query per level, keyed by `level.key`.
            int count = UserDataSyncManager.Companion.getInstance().bpRecords.dao.countByLevel(level.key);
            total.element += count;
            // Cases cover ordinals 0 to 5; a level with a higher ordinal adds to the total but
            // gets no slice.
            switch (level.ordinal()) {
                case 0:
                    // A zero count is skipped so the chart never shows an empty slice.
                    if (count != 0) {
                        arrayList2.add(count);
                        arrayList3.add(AppContext.getColor(R.color.chart_level_normal));
                        break;
                    } else {
                        break;
                    }
                case 1:
                    if (count != 0) {
                        // Ordinal 1 is inserted at the front, both count and color. Example:
                        // counts 3, 2, 5 for ordinals 0, 1, 2 give counts [2, 3, 5] and colors
                        // [low, normal, elevated].
                        arrayList2.add(0, new Integer(count));
                        arrayList3.add(0, new Integer(AppContext.getColor(R.color.chart_level_low)));
                        break;
                    } else {
                        break;
                    }
                case 2:
                    if (count != 0) {
                        arrayList2.add(count);
                        arrayList3.add(AppContext.getColor(R.color.chart_level_elevated));
                        break;
                    } else {
                        break;
                    }
                case 3:
                    if (count != 0) {
                        arrayList2.add(count);
                        arrayList3.add(AppContext.getColor(R.color.chart_level_stage_1));
                        break;
                    } else {
                        break;
                    }
                case 4:
                    if (count != 0) {
                        arrayList2.add(count);
                        arrayList3.add(AppContext.getColor(R.color.chart_level_stage_2));
                        break;
                    } else {
                        break;
                    }
                case 5:
                    if (count != 0) {
                        arrayList2.add(count);
                        arrayList3.add(AppContext.getColor(R.color.chart_level_crisis));
                        break;
                    } else {
                        break;
                    }
            }
        }
        // `postValue` is used because this body runs on a background dispatcher, where `setValue`
        // is not allowed.
        this.model.recordCount.postValue(new Integer(total.element));
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            Number number = (Number) it.next();
            int intValue = number.intValue();
            // Each count becomes a `PieEntry` whose value is the count itself.
            arrayList.add(new PieEntry(intValue));
        }
        PieDataSet pieChartData = new PieDataSet(arrayList, StringDecoder.decode("6cvJ"));
        // The colors are applied by index in the same order as the entries built above.
        pieChartData.setColors(arrayList3);
        pieChartData.setDrawValues(true);
        pieChartData.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieChartData.setValueTextSize(13.0f);
        pieChartData.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieChartData.setValueFormatter(new SliceValueFormatter());
        // Value labels reuse the slice colors, so each label matches its slice.
        pieChartData.setValueTextColors(arrayList3);
        // Together with the two offsets below, this draws each outside label's connector line in
        // its slice color, starting halfway into the slice.
        pieChartData.setUsingSliceColorAsValueLineColor(true);
        pieChartData.setValueLinePart1OffsetPercentage(0.5f);
        pieChartData.setValueLinePart2Length(1.0f);
        return pieChartData;
    }

    public CreateBpPieDataContinuation(HomeViewModel unlockModel, Continuation<? super CreateBpPieDataContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.model = unlockModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateBpPieDataContinuation(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CreateBpPieDataContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
