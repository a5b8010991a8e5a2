/*
 * Continuation that carries the suspended state of HeartTrackerModel.buildSegments. Its fields
 * keep that function's locals across a suspension. invokeSuspend stores the resumed result, flags
 * the resumption and calls buildSegments again with this object so it continues from the saved
 * state.
 */
package app.health.viewmodel;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.HeartTrackerModel", f = "HeartTrackerModel.kt", l = {161}, m = "loadSummaryData")
public final class LoadSummaryContinuation extends ContinuationImpl {
    public Object result;
    public String key;
    public String[] keysArray;
    public String[] valuesArray;
    public int count;
    public int index;
    public int size;
    public int offset;
    public int limit;
    public final /* synthetic */ HeartTrackerModel model;

    public HeartTrackerModel summaryRepository;

    public int resumeFlags;

    public LoadSummaryContinuation(HeartTrackerModel heartTrackerModel, Continuation<? super LoadSummaryContinuation> continuation) {
        super((Continuation) continuation);
        this.model = heartTrackerModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of resumeFlags lets buildSegments tell a resumption apart from a
        // fresh call.
        this.resumeFlags |= Integer.MIN_VALUE;
        return HeartTrackerModel.buildSegments(0, this.model, this);
    }
}
