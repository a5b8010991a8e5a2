package app.health.viewmodel;

import strings.StringDecoder;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.health.app.obvalin.view.page.FuncManagerScreen;

import app.util.AppUtilsKt;

@suspending.DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPRecordModel$deleteData$1", f = "BPRecordModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteRecordAction extends suspending.ContinuationImpl implements functions.Function2 {
    public final RecordPickerModel host;

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtilsKt.throwOnFailure(obj);
        app.health.data.UserDataSyncManager.Companion.getClass();
        app.health.data.UserDataSyncManager.Provider.getInstance().bpRecords.dao.delete(host.record);
        if (host.ready) {
            Intent intent = new Intent();
            intent.putExtra(strings.StringDecoder.decode(""),
                    func.FuncType.BP.value);
            host.canSave(intent, FuncManagerScreen.class, true);
        } else if (host.busy) {
            ActivityResult activityResult = new ActivityResult(-1, null);
            host.resultEvent.FuIu(new navigation.NavigationEvent(null, null, true, activityResult));
        } else {
            navigator.Navigator.back(host);
        }
        return base.MatchResult.INSTANCE;
    }

    public DeleteRecordAction(RecordPickerModel recordPickerModel,
                              continuations.Continuation2<? super DeleteRecordAction> continuation) {
        super(2, (continuations.Continuation2) continuation);
        host = recordPickerModel;
    }

    @Override
    public final continuations.Continuation2<base.MatchResult> create(Object obj,
                                                                      continuations.Continuation2<?> completion) {
        return (continuations.Continuation2) new DeleteRecordAction(host, (continuations.Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteRecordAction) create((coroutinecore.CoroutineScope) obj, (continuations.Continuation2) obj2))
                .invokeSuspend(base.MatchResult.INSTANCE);
    }
}
