package app.health.viewmodel;

import java.util.List;

import app.obvalin.chart.BPChartSelectionTask;
import app.obvalin.chart.ChartManager;
import chartdata.ChartValueEntry;
import continuation.Continuation2;
import coroutinebase.ContinuationImpl;
import coroutinebase.DebugMetadata;
import coroutines.ConfigHolder;
import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import functions.Function2;
import highlight.SelectionEvent;
import intrinsics.CoroutineSingletons;
import results.MatchResult;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPResultModel$chartOnValueSelected$1", f = "BPResultModel.kt", l = 127, m = "invokeSuspend")
public final class ChartSelectionCoroutine extends ContinuationImpl implements Function2 {
    public final HeartNoteModel chartModel;
    public final ChartValueEntry entry;
    public final SelectionEvent highlight;
    public int state;

    public ChartSelectionCoroutine(HeartNoteModel chartModel, ChartValueEntry entry, SelectionEvent highlight, Continuation2<? super ChartSelectionCoroutine> ck) {
        super(2, (Continuation2) ck);
        this.chartModel = chartModel;
        this.entry = entry;
        this.highlight = highlight;
    }

    @Override
    public final Continuation2<MatchResult> create(Object value, Continuation2<?> ck) {
        return (Continuation2<MatchResult>) (Continuation2) new ChartSelectionCoroutine(chartModel, entry, highlight, (Continuation2) ck);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((ChartSelectionCoroutine) (Object) create((CoroutineScope) value, (Continuation2) value1)).invokeSuspend(MatchResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.SUSPENDED;
        int i = state;
        if (i != 0) {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            AppUtilsKt.throwOnFailure(result);
        } else {
            AppUtilsKt.throwOnFailure(result);
            ChartManager manager = chartModel.repository;
            ChartValueEntry e = entry;
            state = 1;
            manager.getClass();
            result = CoroutineLauncher.withContext(ConfigHolder.ioDispatcher, new BPChartSelectionTask(e, manager, null), this);
            if (result == suspended) return suspended;
        }
        List list = (List) result;
        if (list != null) {
            chartModel.chartEntriesLive.Sa9dK(list);
        }
        return MatchResult.INSTANCE;
    }
}
