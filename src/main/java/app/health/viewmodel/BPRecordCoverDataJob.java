/*
 * Coroutine body that overwrites stored blood-pressure records for RecordPickerModel in a single
 * step with no suspension points. When syncLocal is true and items are selected, it first deletes
 * the selected items. It then marks the model busy, inserts the model's entry, and posts true to
 * canSave.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;


import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPRecordModel$coverData$1", f = "BPRecordModel.kt", l = {}, m = "invokeSuspend")
public final class BPRecordCoverDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final /* synthetic */ RecordPickerModel model;

    public final /* synthetic */ boolean syncLocal;

    public BPRecordCoverDataJob(boolean syncLocal, RecordPickerModel recordPickerModel, Continuation<? super BPRecordCoverDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.syncLocal = syncLocal;
        this.model = recordPickerModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new BPRecordCoverDataJob(this.syncLocal, this.model, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BPRecordCoverDataJob) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Deletion runs only when syncLocal is true and the selection is non-empty; otherwise the
        // entry is simply added alongside the existing records.
        if (syncLocal && !model.selectedItems.isEmpty()) {
            UserDataSyncManager.Companion.getInstance().bpRecords.dao.deleteAll(model.selectedItems);
        }
        RecordPickerModel recordModel = model;
        // busy is set before the insert, and canSave is posted only after the insert returns.
        recordModel.busy = true;
        UserDataSyncManager.Companion.getInstance().bpRecords.dao.insert(recordModel.entry);
        // postValue rather than setValue, because this body may run on a background thread.
        recordModel.canSave.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
