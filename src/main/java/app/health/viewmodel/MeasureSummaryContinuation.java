package app.health.viewmodel;

import app.callbacks.Continuation2;
import app.continuation.DebugMetadata;
import app.continuation.SuspendFunctionImpl;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureHistoryModel", f = "MeasureHistoryModel.kt", l = 78, m = "loadSummaryData")
public final class MeasureSummaryContinuation extends SuspendFunctionImpl {
    public final MeasureHistoryModel repository;
    public int flags;
    public Object result;
    public int index;
    public MeasureHistoryModel owner;
    public String[] labels;
    public String[] keys;
    public int step;
    public String cursor;
    public int count;
    public int total;
    public int pageSize;

    public MeasureSummaryContinuation(
            MeasureHistoryModel measureHistoryModel,
            Continuation2<? super MeasureSummaryContinuation> continuation) {
        super((Continuation2) continuation);
        this.repository = measureHistoryModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.flags |= Integer.MIN_VALUE;
        return MeasureHistoryModel.loadItems(this.repository, 0, this);
    }
}
