package app.health.viewmodel;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;

import android.graphics.Typeface;

import androidx.lifecycle.MutableLiveData;

import collections.ListHelper;
import common.AppContext;
import model.UnlockRecord;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.UnlockModel$createActivePieData$2", f = "UnlockModel.kt", l = {}, m = "invokeSuspend")
public final class ActivePieDataFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final List<UnlockRecord> $items;
    public final HomeViewModel this$0;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActivePieDataFunction) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new ActivePieDataFunction(this.$items, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List<PieEntry> pieEntries = new ArrayList<>();
        ArrayList labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        Ref.IntRef type3Count = new Ref.IntRef();
        Ref.IntRef type4Count = new Ref.IntRef();
        Ref.IntRef type5Count = new Ref.IntRef();
        Ref.IntRef type6Count = new Ref.IntRef();

        // Count the records whose type ordinal is 3, 4, 5 or 6
        for (UnlockRecord record : this.$items) {
            int ordinal = record.getType().ordinal();
            if (ordinal == 3) {
                type3Count.value++;
            } else if (ordinal == 4) {
                type4Count.value++;
            } else if (ordinal == 5) {
                type5Count.value++;
            } else if (ordinal == 6) {
                type6Count.value++;
            }
        }

        int i = type3Count.value;
        if (i != 0) {
            ListHelper.add(i, labels);
            int color = AppContext.getColor(2131099873);
            ListHelper.add(color, colors);
        }

        int i1 = type4Count.value;
        if (i1 != 0) {
            ListHelper.add(i1, labels);
            int color2 = AppContext.getColor(2131099872);
            ListHelper.add(color2, colors);
        }

        int i2 = type5Count.value;
        if (i2 != 0) {
            ListHelper.add(i2, labels);
            int color3 = AppContext.getColor(2131099869);
            ListHelper.add(color3, colors);
        }

        int i3 = type6Count.value;
        if (i3 != 0) {
            ListHelper.add(i3, labels);
            int color4 = AppContext.getColor(2131099867);
            ListHelper.add(color4, colors);
        }

        MutableLiveData<Integer> mutableLiveData = this.this$0.recordCount;
        final int total = type3Count.value + type4Count.value + type5Count.value + type6Count.value;
        mutableLiveData.postValue(new Integer(total));

        Iterator<Integer> it = labels.iterator();
        while (it.hasNext()) {
            int value = it.next().intValue();
            pieEntries.add(new PieEntry((float) value));
        }

        PieDataSet pieChartData = new PieDataSet(pieEntries, StringDecoder.decode("6cvJ"));
        pieChartData.labelColors = colors;
        pieChartData.hasLabels = true;
        pieChartData.labelPosition = PieDataSet.LabelPosition.OUTSIDE;
        pieChartData.setLabelTextSize(13.0F);
        pieChartData.labelTypeface = Typeface.DEFAULT_BOLD;
        pieChartData.setFormatter(new ValueFormatter());
        pieChartData.valueLabelColors = colors;
        pieChartData.hasCenterText = true;
        pieChartData.spacing = 0.5F;
        pieChartData.circleFill = 1.0F;

        return pieChartData;
    }

    public ActivePieDataFunction(List<UnlockRecord> list, HomeViewModel unlockModel, Continuation<? super ActivePieDataFunction> continuation) {
        $items = list;
        this$0 = unlockModel;
        super(2, (Continuation) continuation);
    }
}
