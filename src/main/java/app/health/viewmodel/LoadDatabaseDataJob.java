package app.health.viewmodel;

import app.coroutines.Continuation2;
import app.coroutines.jvm.DebugMetadata;
import app.coroutines.jvm.SuspendLambda;
import app.data.AppContainer;
import app.functions.Function2;
import app.lang.Unit;
import app.storage.PageDao;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPNoteModel$loadDatabaseData$2", f = "BPNoteModel.kt", l = {}, m = "invokeSuspend")
public final class LoadDatabaseDataJob extends SuspendLambda implements Function2 {
    public LoadDatabaseDataJob(Continuation2<? super LoadDatabaseDataJob> continuation) {
        super(2, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return new LoadDatabaseDataJob((Continuation2) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation) {
        return (Continuation2<Unit>) (Continuation2) new LoadDatabaseDataJob((Continuation2) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppUtilsKt.throwOnFailure(obj);
        AppContainer.Companion.getClass();
        return ((PageDao) AppContainer.Provider.get().noteRepository.dao).getAll();
    }
}
