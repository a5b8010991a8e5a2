/*
 * Coroutine body that deletes the BsRecord currently held by the model, posts a ToastEvent, and
 * then leaves the screen. When inputChecked is set it opens FuncManagerScreen with an extra
 * carrying the blood-sugar ActionKind value; otherwise it closes the current screen. It has no
 * suspension point, so a single invokeSuspend call runs it from start to finish.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import org.greenrobot.eventbus.EventBus;
import events.ToastEvent;
import types.ActionKind;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Intent;

import com.health.app.obvalin.view.page.FuncManagerScreen;

import app.model.BsRecord;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSRecordModel$deleteData$1", f = "BSRecordModel.kt", l = {}, m = "invokeSuspend")
public final class BsRecordDeleteJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Model whose record LiveData, flag and navigation methods the job uses; create hands the same
    // model to every fresh instance.
    public final BsRecordModel activity;

    public BsRecordDeleteJob(BsRecordModel bsActionModel, Continuation<? super BsRecordDeleteJob> continuation) {
        super(2, (Continuation) continuation);
        this.activity = bsActionModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ResultKt.throwOnFailure(object);

        // A null value means no record is loaded, so the delete and the toast are skipped, but the
        // navigation below still runs.
        BsRecord record = this.activity.recordLiveData.getValue();
        if (record != null) {
            UserDataSyncManager.Companion.getInstance().bsRecords.dao.delete(record);
            EventBus.getDefault().post(new ToastEvent(0));
        }

        if (this.activity.inputChecked) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
            this.activity.startScreen(intent, FuncManagerScreen.class, true);
        } else {
            this.activity.closeScreen(null);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        // Builds a new job bound to the same model for each launch; the scope argument is not
        // used.
        return (Continuation<Unit>) (Continuation) new BsRecordDeleteJob(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BsRecordDeleteJob) (Object) create((CoroutineScope) o, (Continuation) o1)).invokeSuspend(Unit.INSTANCE);
    }

}
