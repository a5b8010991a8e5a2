package app.health.viewmodel;

import chart.ChartDataCache;
import continuation.Continuation2;
import coroutinebase.ContinuationImpl;
import coroutinebase.DebugMetadata;
import coroutines.CoroutineScope;
import app.model.DetailItem;
import events.EventBus;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import measure.Action;
import measure.MeasureType;
import member.MemberRepository;
import messages.MeasureUpdateEvent;
import preferences.Prefs;
import common.AppContext;
import prefs.CachedValue;
import reflection.PropertyRef;
import results.MatchResult;
import runtime.ReflectionInit;
import strings.StringDecoder;
import sync.UserDataSyncManager;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureDetailsModel$insertData$1", f = "MeasureDetailsModel.kt", l = {}, m = "invokeSuspend")
public final class InsertDataCoroutine extends ContinuationImpl implements Function2 {
    public final MeasureDetailsModel model;

    public InsertDataCoroutine(MeasureDetailsModel model, Continuation2<? super InsertDataCoroutine> ck) {
        super(2, (Continuation2) ck);
        this.model = model;
    }

    @Override
    public final Continuation2<MatchResult> create(Object value, Continuation2<?> ck) {
        return (Continuation2<MatchResult>) (Continuation2) new InsertDataCoroutine(model, (Continuation2) ck);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((InsertDataCoroutine) (Object) create((CoroutineScope) value, (Continuation2) value1)).invokeSuspend(MatchResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.SUSPENDED;
        AppUtilsKt.throwOnFailure(result);
        DetailItem item = model.bp.s5Ck();
        if (item != null) {
            UserDataSyncManager.instance.getClass();
            MemberRepository repo = UserDataSyncManager.appContext.get().memberRepository;
            repo.getClass();
            item.timestamp = System.currentTimeMillis();
            repo.dao.insert(item);
            CachedValue<Integer> cached = Prefs.get(AppContext.INSTANCE, StringDecoder.decode(""), MeasureType.ALL.value);
            PropertyRef<Object>[] keys = MemberRepository.keys;
            PropertyRef<Object> key = keys[0];
            int intValue = ((Number) cached.get()).intValue();
            int type = item.type;
            if (intValue != type) {
                PropertyRef<Object> key1 = keys[0];
                cached.set(type);
            }
            EventBus.get().postSticky(ReflectionInit.get(MeasureUpdateEvent.class));
            EventBus.get().post(new MeasureUpdateEvent(Action.SAVED, 1));
            ChartDataCache.instance.getClass();
            ChartDataCache.holder.get().getClass();
            ChartDataCache.refresh();
            String s = StringDecoder.decode("");
            Long l = Long.MIN_VALUE;
            CachedValue<Long> cached1 = new CachedValue<>(s, l);
            long currentTimeMillis = System.currentTimeMillis();
            PropertyRef<Object> key2 = keys[1];
            cached1.set(currentTimeMillis);
        }
        model.isSaving.FuIu(Boolean.TRUE);
        return MatchResult.INSTANCE;
    }
}
