/*
 * Holds the suspended state of ResourceListViewModel.loadItems between suspensions, with fields
 * that keep its locals and progress so it can continue where it stopped. On resumption,
 * invokeSuspend stores the incoming value in result and calls loadItems again with this object as
 * the continuation.
 */
package app.health.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;


@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureHistoryModel", f = "MeasureHistoryModel.kt", l = 78, m = "loadSummaryData")
public final class MeasureSummaryContinuation extends ContinuationImpl {
    /**
     * Model passed back to loadItems on each resumption.
     */
    public final ResourceListViewModel repository;
    public int flags;
    public Object result;
    public int index;
    public ResourceListViewModel owner;
    public String[] labels;
    public String[] keys;
    public int step;
    public String cursor;
    public int position;
    public int total;
    public int nextIndex;

    public MeasureSummaryContinuation(
            ResourceListViewModel measureHistoryModel,
            Continuation<? super MeasureSummaryContinuation> continuation) {
        super((Continuation) continuation);
        this.repository = measureHistoryModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the call as a resumption
        this.flags |= Integer.MIN_VALUE;
        return ResourceListViewModel.loadItems(this.repository, 0, this);
    }
}
