/*
 * Coroutine body that saves an edited blood-sugar record: it updates the record through the sync
 * manager's blood-sugar dao, posts a ToastEvent on the default EventBus, stores the current time
 * in a cached preference, runs BsRecordModel.syncPreferences on the model and finally posts true
 * to its saved LiveData. It has no suspension point, so it runs straight through once started.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import org.greenrobot.eventbus.EventBus;
import events.ToastEvent;
import app.health.member.BloodSugarDataMember;
import core.CachedValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import app.model.BsRecord;
import common.AppContext;
import strings.StringDecoder;

/**
 * Carries the record to write and the model to notify; create copies both into a fresh instance
 * for each start.
 */
@DebugMetadata(
    f = "BSRecordModel.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.health.app.obvalin.viewmodel.BSRecordModel$updateData$1"
)
public final class UpdateBsDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BsRecord record;
    public final BsRecordModel model;

    public UpdateBsDataCoroutine(BsRecord record, BsRecordModel model, Continuation<? super UpdateBsDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.record = record;
        this.model = model;
    }


    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateBsDataCoroutine(
                this.record,
                this.model,
                (Continuation) completion);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((UpdateBsDataCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object value) {
        // A failed resume rethrows before the database is touched.
        ResultKt.throwOnFailure(value);
        BloodSugarDataMember appDatabase = UserDataSyncManager.Companion.getInstance().bsRecords;
        appDatabase.dao.update(this.record);

        EventBus.getDefault().post(new ToastEvent(0));

        BsRecordModel bSRecordModel = this.model;

        // The preference uses Long.MIN_VALUE as its default and is overwritten here with the
        // wall-clock time of this save.
        CachedValue recordUpdateTimePref = CachedValue.create(
                AppContext.AppContextHolder,
                StringDecoder.decode(""),
                Long.MIN_VALUE);
        long timeMillis = System.currentTimeMillis();

        recordUpdateTimePref.set(timeMillis);
        BsRecordModel.syncPreferences(bSRecordModel);
        // saved is posted last, and postValue may be called off the main thread; if any earlier
        // step throws, saved is never set.
        bSRecordModel.saved.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
