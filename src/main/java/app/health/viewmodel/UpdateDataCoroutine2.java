package app.health.viewmodel;

import app.async.CoroutineScope;
import app.async.continuation.Continuation2;
import app.async.internal.ContinuationImpl;
import app.async.internal.DebugMetadata;
import app.async.intrinsics.CoroutineSingletons;
import app.core.AppContainer;
import app.event.ToastEvent;
import app.eventbus.EventBus;
import app.functions.Function2;
import app.health.member.BpDao;
import app.lang.MatchResult;
import app.lang.reflect.PropertyRef;
import app.model.BsRecord;
import common.AppContext;
import app.prefs.CachedValue;
import app.prefs.factory.LongPrefs;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@DebugMetadata(
    f = "BSRecordModel.kt",
    l = {},
    m = "invokeSuspend",
    c = "com.health.app.obvalin.viewmodel.BSRecordModel$updateData$1"
)
public final class UpdateDataCoroutine2 extends ContinuationImpl implements Function2 {
    public final BsRecord record;
    public final BsRecordModel model;

    public UpdateDataCoroutine2(BsRecord record, BsRecordModel model, Continuation2<? super UpdateDataCoroutine2> completion) {
        super(2, (Continuation2) completion);
        this.record = record;
        this.model = model;
    }


    @Override
    public final Continuation2<MatchResult> create(Object value, Continuation2<?> completion) {
        return (Continuation2<MatchResult>) (Continuation2) new UpdateDataCoroutine2(
                this.record,
                this.model,
                (Continuation2) completion);
    }


    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((UpdateDataCoroutine2) (Object) create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(MatchResult.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.SUSPENDED;
        AppUtilsKt.throwOnFailure(value);
        BpDao appDatabase = AppContainer.Holder.get().bsRepository;
        appDatabase.dao.update(this.record);

        EventBus.getDefault().post(new ToastEvent(0));

        BsRecordModel bSRecordModel = this.model;

        CachedValue recordUpdateTimePref = LongPrefs.of(
                AppContext.AppContextHolder,
                StringDecoder.decode(""),
                Long.MIN_VALUE);
        long timeMillis = System.currentTimeMillis();
        PropertyRef<Object> property = BpDao.properties[1];

        recordUpdateTimePref.set(timeMillis);
        BsRecordModel.syncPreferences(bSRecordModel);
        bSRecordModel.saved.FuIu(Boolean.TRUE);
        return MatchResult.INSTANCE;
    }
}
