package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.RecordDaoHolder;
import core.CachedValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import common.AppContext;
import state.ListState;
import state.Status;
import strings.StringDecoder;

import java.util.Collection;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPRecordModel$saveData$1", f = "BPRecordModel.kt", l = {}, m = "invokeSuspend")
public final class SaveDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordPickerModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ListState listState = this.owner.listStateLiveData.getValue();
        if (listState != null) {
            RecordPickerModel model = this.owner;
            boolean isValid = listState.valid;
            boolean updateRequired = false;
            if (model.entry.timestamp <= model.entry.day) {
                if (model.mainHandler.hasMessages(291)) {
                    model.mainHandler.removeMessages(291);
                }

                model.levelLiveData.postValue(Status.NONE.code);

                model.mainHandler.sendEmptyMessageDelayed(291, 5000L);
            } else if (isValid) {
                Collection collection = UserDataSyncManager.Companion.getInstance().events
                        .repository.findByKey(model.entry.recordKey);
                if (!collection.isEmpty()) {
                    model.selectedItems.clear();
                    model.selectedItems.addAll(collection);

                    model.levelLiveData.postValue(Status.OK.code);
                } else {
                    updateRequired = true;
                }
            } else {
                updateRequired = true;
            }

            if (updateRequired) {
                if (listState.valid) {
                    model.busy = true;

                    UserDataSyncManager.Companion.getInstance().events.dao.save(model.entry);

                } else {
                    RecordDaoHolder recordDao = UserDataSyncManager.Companion.getInstance().events;
                    recordDao.repository.insert(model.entry);

                    CachedValue lastSave = CachedValue.create(
                            AppContext.AppContextHolder, StringDecoder.decode(""), Long.MIN_VALUE);

                    long currentTimeMillis = System.currentTimeMillis();
                    lastSave.set(currentTimeMillis);
                }

                model.canSave.postValue(Boolean.TRUE);
            }
        }

        return Unit.INSTANCE;
    }

    public SaveDataContinuation(RecordPickerModel owner, Continuation<? super SaveDataContinuation> completion) {
        super(2, (Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) ((Continuation<Unit>) (Continuation) new SaveDataContinuation(this.owner, (Continuation) completion));
    }

    @Override
    public final Object invoke(Object scope, Object p2) {
        return ((SaveDataContinuation) (Object) create((CoroutineScope) scope, (Continuation) p2)).invokeSuspend(
                Unit.INSTANCE
        );
    }
}
