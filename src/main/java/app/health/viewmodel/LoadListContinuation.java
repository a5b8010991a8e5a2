/*
 * Coroutine body that loads chart samples for one chart Entry and publishes them to the
 * BodyScaleModel's history LiveData. It runs SampleDataEmitter on the IO dispatcher against the
 * model's dataSource. withContext then brings execution back to the launching context before the
 * value is set. A null result leaves history unchanged.
 */
package app.health.viewmodel;
import com.github.mikephil.charting.data.Entry;
import app.obvalin.chart.SampleDataEmitter;
import app.obvalin.chart.BSCharManager;

import app.obvalin.chart.BSCharManager;
import app.obvalin.chart.SampleDataEmitter;
import com.github.mikephil.charting.data.Entry;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import strings.StringDecoder;

import java.util.List;

@DebugMetadata(c = "", f = "BSModel.kt", l = {146}, m = "invokeSuspend")
public final class LoadListContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public int label;
    public final BodyScaleModel viewModel;
    public final Entry query;

    @Override
    public final Object invokeSuspend(Object result) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // label 0 is the first entry and 1 is the resume after withContext returns; any other
        // value means an illegal resume and throws.
        switch (this.label) {
            case 0: {
                ResultKt.throwOnFailure(result);
                BSCharManager bsRepository = this.viewModel.dataSource;
                Entry query = this.query;
                this.label = 1;
                bsRepository.getClass();
                // The query and the repository are handed to the IO block. Its return value
                // becomes result, either immediately or when the coroutine resumes into case 1.
                result = BuildersKt.withContext(Dispatchers.getIO(), new SampleDataEmitter(
                        query, bsRepository, null), this
                );
                if (result == coroutine_suspended) {
                    return coroutine_suspended;
                }
                break;
            }
            case 1: {
                ResultKt.throwOnFailure(result);
                break;
            }
            default: {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        }
        List list = (List) result;
        // A null list leaves the previous history in place for observers.
        if (list != null) {
            // setValue requires the main thread, so this coroutine must be launched on a
            // main-thread context; withContext has already returned to that context here.
            this.viewModel.history.setValue(list);
        }
        return Unit.INSTANCE;
    }

    public LoadListContinuation(BodyScaleModel viewModel, Entry chartValueEntry, Continuation<? super LoadListContinuation> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
        this.query = chartValueEntry;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) ((Continuation<Unit>) (Continuation) new LoadListContinuation(this.viewModel, this.query, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        return ((LoadListContinuation) (Object) create((CoroutineScope) scope, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE
        );
    }
}
