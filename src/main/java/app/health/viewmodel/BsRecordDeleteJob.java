package app.health.viewmodel;

import android.content.Intent;

import com.health.app.obvalin.view.page.FuncManagerScreen;

import app.model.BsRecord;
import app.di.AppContainer;
import app.events.EventBus;
import app.toast.ToastEvent;
import app.constants.Extras;
import app.base.Navigator;
import app.util.AppUtilsKt;
import app.result.MatchResult;
import app.callbacks.Continuation2;
import app.continuation.ContinuationImpl;
import app.continuation.DebugMetadata;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.signals.CoroutineSingletons;
import strings.StringDecoder;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSRecordModel$deleteData$1", f = "BSRecordModel.kt", l = {}, m = "invokeSuspend")
public final class BsRecordDeleteJob extends ContinuationImpl implements Function2 {
    public final BsRecordModel activity;

    public BsRecordDeleteJob(BsRecordModel bsActionModel, Continuation2<? super BsRecordDeleteJob> continuation) {
        super(2, (Continuation2) continuation);
        this.activity = bsActionModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object result = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtilsKt.throwOnFailure(object);

        BsRecord record = this.activity.recordLiveData.s5Ck();
        if (record != null) {
            AppContainer.INSTANCE.getInstance().bsRecordRepository.bsRecordDao.deleteRecord(record);
            EventBus.getDefault().post(new ToastEvent(0));
        }

        if (this.activity.checkingSave) {
            Intent intent = new Intent();
            intent.putExtra(StringDecoder.decode(""), Extras.DELETED.code);
            this.activity.navigate(intent, FuncManagerScreen.class, true);
        } else {
            Navigator.finish(this.activity);
        }

        return MatchResult.INSTANCE;
    }

    @Override
    public final Continuation2<MatchResult> create(Object o, Continuation2<?> continuation) {
        return (Continuation2<MatchResult>) (Continuation2) new BsRecordDeleteJob(activity, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((BsRecordDeleteJob) (Object) create((CoroutineScope) o, (Continuation2) o1)).invokeSuspend(MatchResult.INSTANCE);
    }

}
