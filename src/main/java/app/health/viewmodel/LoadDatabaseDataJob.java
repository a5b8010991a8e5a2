/*
 * Reads every row of the sync manager's notes DAO and returns that list as the coroutine's result.
 * invokeSuspend never suspends, so the query runs on whatever dispatcher the caller supplies, and
 * keeping it off the main thread is the caller's job.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;


@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPNoteModel$loadDatabaseData$2", f = "BPNoteModel.kt", l = {}, m = "invokeSuspend")
public final class LoadDatabaseDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public LoadDatabaseDataJob(Continuation<? super LoadDatabaseDataJob> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // invoke ignores the scope argument and runs a fresh instance immediately with Unit.
        return new LoadDatabaseDataJob((Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new LoadDatabaseDataJob((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        return UserDataSyncManager.Companion.getInstance().notes.dao.getAll();
    }
}
