/*
 * Coroutine body run when a chart value is selected. It hands the selected Entry and the model's
 * BSCharManager to SampleDataEmitter on the IO dispatcher, then posts the returned list to the
 * model's chartItemsLiveData. label records progress: 0 on the first entry and 1 when resumed
 * after withContext.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.data.Entry;
import app.obvalin.chart.SampleDataEmitter;
import app.obvalin.chart.BSCharManager;

import app.obvalin.chart.BSCharManager;
import app.obvalin.chart.SampleDataEmitter;
import com.github.mikephil.charting.data.Entry;

import kotlinx.coroutines.Dispatchers;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import strings.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.health.app.goodmate.viewmodel.BSResultModel$chartOnValueSelected$1", f = "BSResultModel.kt", l = {142}, m = "invokeSuspend")
public final class ChartValueSelectedLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BSResultModel model;
    public final Entry value;

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        // Any label other than 0 or 1 means an unexpected resume, so it fails immediately.
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // On resumption object carries the withContext result, or a failure that
            // throwOnFailure rethrows.
            ResultKt.throwOnFailure(object);
        } else {
            ResultKt.throwOnFailure(object);
            BSCharManager repository = this.model.dataSource;
            Entry highlight = this.value;
            // label is set before the call so that a later resume lands in the label 1 branch.
            this.label = 1;
            // getClass() throws a NullPointerException here if dataSource were null, before any
            // work is started.
            repository.getClass();
            object = BuildersKt.withContext(Dispatchers.getIO(), new SampleDataEmitter(highlight, repository, null), this);
            // When withContext suspends, the marker is returned to the caller, and the list
            // arrives later through a resumed invokeSuspend.
            if (object == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // withContext has switched back to the caller's dispatcher, so setValue runs there rather
        // than on IO. A null list leaves the chart entries unchanged.
        List list = (List) object;
        if (list != null) {
            this.model.chartItemsLiveData.setValue(list);
        }
        return Unit.INSTANCE;
    }

    public ChartValueSelectedLambda(BSResultModel bsResultModel, Entry chartHighlight, Continuation<? super ChartValueSelectedLambda> continuation) {
        super(2, (Continuation) continuation);
        this.model = bsResultModel;
        this.value = chartHighlight;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each launch gets a fresh instance with the same model and entry, so label starts again
        // at 0.
        return (Continuation<Unit>) (Continuation) new ChartValueSelectedLambda(this.model, this.value, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ChartValueSelectedLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
