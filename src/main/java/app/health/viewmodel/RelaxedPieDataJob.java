package app.health.viewmodel;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.data.PieDataSet;

import androidx.lifecycle.MutableLiveData;

import android.graphics.Typeface;


import app.lists.IntLists;
import app.model.DetailItem;
import strings.StringDecoder;
import common.AppContext;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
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
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList entries = new ArrayList();
        ArrayList counts = new ArrayList();
        ArrayList<Integer> colors = new ArrayList<>();
        Ref.IntRef level0 = new Ref.IntRef();
        Ref.IntRef level1 = new Ref.IntRef();
        Ref.IntRef level2 = new Ref.IntRef();
        for (DetailItem item : records) {
            int ordinal = item.getLevel().ordinal();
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
        if (count0 != 0) {
            IntLists.add(count0, counts);
            AppContext.INSTANCE.getClass();
            int color0 = AppContext.getColor(2131099871);
            IntLists.add(color0, colors);
        }
        int count1 = level1.element;
        if (count1 != 0) {
            IntLists.add(count1, counts);
            AppContext.INSTANCE.getClass();
            int color1 = AppContext.getColor(2131099870);
            IntLists.add(color1, colors);
        }
        int count2 = level2.element;
        if (count2 != 0) {
            IntLists.add(count2, counts);
            AppContext.INSTANCE.getClass();
            int color2 = AppContext.getColor(2131099868);
            IntLists.add(color2, colors);
        }
        MutableLiveData<Integer> totalCount = model.totalCount;
        int first = level0.element;
        int second = level1.element;
        int third = level2.element;
        totalCount.postValue(new Integer(first + second + third));
        for (Number number : (ArrayList<Number>) counts) {
            entries.add(new PieEntry(number.intValue()));
        }
        PieDataSet dataSet = new PieDataSet(entries, StringDecoder.decode("6cvJ"));
        dataSet.H5KSG = colors;
        dataSet.Sa9dK = true;
        dataSet.Jc = PieDataSet.ValuePosition.OUTSIDE_SLICE;
        dataSet.l6p(13.0f);
        dataSet.pm6 = Typeface.DEFAULT_BOLD;
        dataSet.HRsO8(new Emai.fo5ST4_2());
        dataSet.q6MTj = colors;
        dataSet.QFRa = true;
        dataSet.MMO5 = 0.5f;
        dataSet.bmsKVE = 1.0f;
        return dataSet;
    }
}
