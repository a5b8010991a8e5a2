/*
 * Coroutine body that checks and saves the blood-pressure entry held by a RecordPickerModel; it
 * has no suspension points. If systolic is not above diastolic, it posts a notice event and
 * schedules handler message 291 five seconds later. Otherwise it either offers matching earlier
 * records in a picker or writes the entry, then posts canSave as true.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.BpModule;
import core.CachedValue;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import common.AppContext;
import bp.ListState;
import state.DialogEvent;
import strings.StringDecoder;

import java.util.Collection;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPRecordModel$saveData$1", f = "BPRecordModel.kt", l = {}, m = "invokeSuspend")
public final class SaveDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecordPickerModel owner;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ListState listState = this.owner.listStateLiveData.getValue();
        // With no list state, nothing is checked or saved.
        if (listState != null) {
            RecordPickerModel model = this.owner;
            boolean isValid = listState.valid;
            boolean updateRequired = false;
            // Example: 80 over 80 takes this branch, while 120 over 80 passes. A pending 291 is
            // removed first, so repeated attempts restart the five second delay instead of
            // queueing two messages.
            if (model.entry.systolic <= model.entry.diastolic) {
                if (model.mainHandler.hasMessages(291)) {
                    model.mainHandler.removeMessages(291);
                }

                model.levelLiveData.postValue(DialogEvent.SHOW_NOTICE.value);

                model.mainHandler.sendEmptyMessageDelayed(291, 5000L);
            } else if (isValid) {
                Collection collection = UserDataSyncManager.Companion.getInstance().bpRecords
                        .dao.listSince(model.entry.timestamp);
                if (!collection.isEmpty()) {
                    model.selectedItems.clear();
                    model.selectedItems.addAll(collection);

                    model.levelLiveData.postValue(DialogEvent.SHOW_PICKER.value);
                } else {
                    updateRequired = true;
                }
            } else {
                updateRequired = true;
            }

            // Reached when the state is valid but no records were found, or when the state is not
            // valid.
            if (updateRequired) {
                // A valid state inserts the entry and sets busy. Otherwise the existing row is
                // updated and the current time is stored in a long preference whose default is
                // Long.MIN_VALUE.
                if (listState.valid) {
                    model.busy = true;

                    UserDataSyncManager.Companion.getInstance().bpRecords.dao.insert(model.entry);

                } else {
                    BpModule recordDao = UserDataSyncManager.Companion.getInstance().bpRecords;
                    recordDao.dao.update(model.entry);

                    CachedValue lastSave = CachedValue.create(
                            AppContext.AppContextHolder, StringDecoder.decode(""), Long.MIN_VALUE);

                    long currentTimeMillis = System.currentTimeMillis();
                    lastSave.set(currentTimeMillis);
                }

                // postValue can be called from any thread, unlike setValue.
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
