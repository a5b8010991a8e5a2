/*
 * Deletes the host model's current blood-pressure entry, then uses the host's ready and busy flags
 * to choose where the user goes next. ready is checked first, so when both flags are set the
 * switch to FuncManagerScreen wins. busy alone posts a navigation event carrying a successful
 * activity result, and with neither flag set the screen is closed.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import types.ActionKind;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.health.app.obvalin.view.page.FuncManagerScreen;


@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPRecordModel$deleteData$1", f = "BPRecordModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecordAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordPickerModel host;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The deletion finishes before any navigation step, whichever branch is taken.
        UserDataSyncManager.Companion.getInstance().bpRecords.dao.delete(host.entry);
        if (host.ready) {
            Intent intent = new Intent();
            intent.putExtra(strings.StringDecoder.decode(""),
                    ActionKind.BLOOD_PRESSURE.value);
            host.startScreen(intent, FuncManagerScreen.class, true);
        } else if (host.busy) {
            // -1 is Activity.RESULT_OK, sent with no data intent.
            ActivityResult activityResult = new ActivityResult(-1, null);
            // postValue is used because LiveData accepts it from any thread.
            host.resultEvent.postValue(new navigation.NavigationEvent(null, null, true, activityResult));
        } else {
            host.closeScreen(null);
        }
        return Unit.INSTANCE;
    }

    public DeleteRecordAction(RecordPickerModel recordPickerModel,
                              Continuation<? super DeleteRecordAction> continuation) {
        super(2, (Continuation) continuation);
        host = recordPickerModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                                                      Continuation<?> completion) {
        return (Continuation) new DeleteRecordAction(host, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteRecordAction) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
