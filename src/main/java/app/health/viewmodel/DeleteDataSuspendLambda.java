/*
 * Coroutine body that deletes the heart rate record currently shown by the measurement model,
 * announces the change on the default EventBus and closes the screen. It has no suspension points,
 * so it runs from start to finish in one invokeSuspend call.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.model.DetailItem;
import types.ActionKind;

@DebugMetadata(c = "com.health.app.goodmate.viewmodel.MeasureDetailsModel$deleteData$1", f = "MeasureDetailsModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteDataSuspendLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BPMeasureViewModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DetailItem detailItem = this.model.recordLiveData.getValue();
        // With no record loaded nothing is deleted or posted, but the screen is still closed
        // below.
        if (detailItem != null) {
            UserDataSyncManager.Companion.getInstance().heartRate.dao.delete(detailItem);
            // Posted after the delete so that subscribers reloading heart rate data find the row
            // already gone.
            EventBus.getDefault().post(new ActionEvent(ActionKind.HEART_RATE, false));
        }
        this.model.onClose();
        return Unit.INSTANCE;
    }

    public DeleteDataSuspendLambda(BPMeasureViewModel measureDetailsModel, Continuation<? super DeleteDataSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.model = measureDetailsModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteDataSuspendLambda(this.model, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteDataSuspendLambda) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
