/*
 * Turns a list of detail records into a styled pie-chart data set, with one slice for each of four
 * level buckets that has at least one record. It runs as a suspend lambda: invoke builds a fresh
 * copy through create, and invokeSuspend then does all the work in one pass with no suspension
 * points. The captured record list is only read. As a side effect, the total number of counted
 * records is posted to the owning view model's recordCount LiveData.
 */
package app.health.viewmodel;
import com.health.app.obvalin.R;
import app.chart.format.SliceValueFormatter;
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

import androidx.lifecycle.MutableLiveData;

import common.AppContext;
import app.model.DetailItem;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.UnlockModel$createActivePieData$2", f = "UnlockModel.kt", l = {}, m = "invokeSuspend")
public final class ActivePieDataFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Records to bucket; captured at construction and passed unchanged to each copy made by
    // create.
    public final List<DetailItem> $items;
    public final HomeViewModel this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a new instance from create, so one lambda object can be invoked more than
        // once.
        return ((ActivePieDataFunction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActivePieDataFunction(this.$items, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed result is a failure; otherwise the argument is ignored.
        ResultKt.throwOnFailure(obj);
        List<PieEntry> pieEntries = new ArrayList<>();
        // Despite its name, this list holds slice sizes (counts). It stays index-aligned with
        // colors because both are appended in the same branches.
        ArrayList labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Ref.IntRef type3Count = new Ref.IntRef();
        Ref.IntRef type4Count = new Ref.IntRef();
        Ref.IntRef type5Count = new Ref.IntRef();
        Ref.IntRef type6Count = new Ref.IntRef();

        // Count the records of each of the four active-rate levels
        for (DetailItem record : this.$items) {
            // Buckets by enum position: ordinals 0 to 3 map to the four counters, and any higher
            // ordinal is neither charted nor included in the total.
            int ordinal = record.getLevel().ordinal();
            if (ordinal == 0) {
                type3Count.element++;
            } else if (ordinal == 1) {
                type4Count.element++;
            } else if (ordinal == 2) {
                type5Count.element++;
            } else if (ordinal == 3) {
                type6Count.element++;
            }
        }

        int i = type3Count.element;
        // Empty buckets are skipped, so for levels with ordinals 0, 0 and 2 the counts are 2, 0, 1
        // and 0, giving slices [2, 1] with the type 3 and type 5 colors.
        if (i != 0) {
            labels.add(i);
            int color = AppContext.getColor(R.color.chart_hr_type_3);
            colors.add(color);
        }

        int i1 = type4Count.element;
        if (i1 != 0) {
            labels.add(i1);
            int color2 = AppContext.getColor(R.color.chart_hr_type_4);
            colors.add(color2);
        }

        int i2 = type5Count.element;
        if (i2 != 0) {
            labels.add(i2);
            int color3 = AppContext.getColor(R.color.chart_hr_type_5);
            colors.add(color3);
        }

        int i3 = type6Count.element;
        if (i3 != 0) {
            labels.add(i3);
            int color4 = AppContext.getColor(R.color.chart_hr_type_6);
            colors.add(color4);
        }

        MutableLiveData<Integer> mutableLiveData = this.this$0.recordCount;
        // The total from the example above is 3. With an empty list it is 0 and the data set has
        // no entries.
        final int total = type3Count.element + type4Count.element + type5Count.element + type6Count.element;
        // postValue hands the value to the main thread, so this block does not need to run there.
        mutableLiveData.postValue(new Integer(total));

        Iterator<Integer> it = labels.iterator();
        while (it.hasNext()) {
            int value = it.next().intValue();
            pieEntries.add(new PieEntry((float) value));
        }

        PieDataSet pieChartData = new PieDataSet(pieEntries, StringDecoder.decode("6cvJ"));
        pieChartData.setColors(colors);
        pieChartData.setDrawValues(true);
        pieChartData.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        pieChartData.setValueTextSize(13.0F);
        pieChartData.setValueTypeface(Typeface.DEFAULT_BOLD);
        pieChartData.setValueFormatter(new SliceValueFormatter());
        // Each value label is drawn in its own slice's color, relying on the same index alignment.
        pieChartData.setValueTextColors(colors);
        pieChartData.setUsingSliceColorAsValueLineColor(true);
        // These two settings shape the leader line from each slice to its outside label.
        pieChartData.setValueLinePart1OffsetPercentage(0.5F);
        pieChartData.setValueLinePart2Length(1.0F);

        return pieChartData;
    }

    public ActivePieDataFunction(List<DetailItem> list, HomeViewModel unlockModel, Continuation<? super ActivePieDataFunction> continuation) {
        super(2, (Continuation) continuation);
        $items = list;
        this$0 = unlockModel;
    }
}
