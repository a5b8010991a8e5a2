package sync;

import com.health.app.obvalin.helper.AppHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * The daily user-data sync (DataRefreshTask, on the locator's scope): hands the event log that the
 * app stored to its upload, also when fewer events than a batch wait (LogEventAction uploads only a
 * full batch).
 */
public final class UserDataSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UserDataSyncManager manager;

    public UserDataSyncCoroutine(UserDataSyncManager manager, Continuation<? super UserDataSyncCoroutine> completion) {
        super(2, (Continuation) completion);
        this.manager = manager;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UserDataSyncCoroutine(manager, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((UserDataSyncCoroutine) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        AppHelper.Companion.getInstance().eventLogger.scheduleUpload();
        return Unit.INSTANCE;
    }
}
