/*
 * Coroutine body that saves the record held in the model's recordLiveData. It stamps the record
 * with the current time, inserts it through the heart-rate DAO and stores its type in a cached
 * integer. It then posts a sticky heart-rate action event and a toast event, starts alert-card
 * syncing and caches the save time. Nothing in it suspends, so invokeSuspend runs to the end in
 * one call, and isSaving becomes true whether or not a record was present.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import org.greenrobot.eventbus.EventBus;
import events.ActionEvent;
import events.ToastEvent;
import types.ActionKind;
import app.health.member.HeartRateMember;
import core.CachedValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;

import alert.AlertCardManager;
import app.model.DetailItem;
import measure.MeasureType;
import common.AppContext;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.MeasureDetailsModel$insertData$1", f = "MeasureDetailsModel.kt", l = {}, m = "invokeSuspend")
public final class InsertDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BPMeasureViewModel model;

    public InsertDataCoroutine(BPMeasureViewModel model, Continuation<? super InsertDataCoroutine> ck) {
        super(2, (Continuation) ck);
        this.model = model;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> ck) {
        return (Continuation<Unit>) (Continuation) new InsertDataCoroutine(model, (Continuation) ck);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((InsertDataCoroutine) (Object) create((CoroutineScope) value, (Continuation) value1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DetailItem item = model.recordLiveData.getValue();
        if (item != null) {
            HeartRateMember repo = UserDataSyncManager.Companion.getInstance().heartRate;
            repo.getClass();
            // The record's timestamp is overwritten with the save time before the insert.
            item.timestamp = System.currentTimeMillis();
            repo.dao.insert(item);
            CachedValue<Integer> cached = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), MeasureType.ALL.value);
            KProperty<Object>[] keys = new KProperty[2];
            KProperty<Object> key = keys[0];
            int intValue = ((Number) cached.get()).intValue();
            int type = item.type;
            // Writes only on change: a cached 1 and a record type of 3 stores 3, while equal
            // values skip the write.
            if (intValue != type) {
                KProperty<Object> key1 = keys[0];
                cached.set(type);
            }
            // postSticky keeps the event so that subscribers which register later still receive
            // it.
            EventBus.getDefault().postSticky(new ActionEvent(ActionKind.HEART_RATE, true));
            EventBus.getDefault().post(new ToastEvent(1));
            AlertCardManager.Companion.getInstance().startSync();
            CachedValue<Long> cached1 = new CachedValue<>(StringDecoder.decode(""), Long.MIN_VALUE);
            long currentTimeMillis = System.currentTimeMillis();
            KProperty<Object> key2 = keys[1];
            cached1.set(currentTimeMillis);
        }
        // postValue can be called from any thread, unlike setValue, and this line is reached with
        // or without a record.
        model.isSaving.postValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
