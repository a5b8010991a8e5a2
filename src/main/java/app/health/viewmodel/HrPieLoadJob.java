package app.health.viewmodel;

import java.util.List;

import androidx.lifecycle.Raw_2;

import app.callbacks.Continuation2;
import app.constants.MeasureType;
import app.continuation.ContinuationImpl;
import app.continuation.DebugMetadata;
import app.coroutines.ConfigHolder;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.di.AppContainer;
import app.functions.Function2;
import app.health.member.HeartSource;
import app.result.MatchResult;
import app.signals.CoroutineSingletons;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@DebugMetadata(c = "", f = "HrPieModel.kt", l = {82, 84, 86}, m = "invokeSuspend")
public final class HrPieLoadJob extends ContinuationImpl implements Function2 {
    public final int mode;
    public final IconListModel model;

    public int label;
    public Raw_2 resultLive;

    public HrPieLoadJob(int i, IconListModel iconListModel, Continuation2<? super HrPieLoadJob> continuation) {
        super(2, (Continuation2) continuation);
        this.mode = i;
        this.model = iconListModel;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object result;
        Raw_2 mutableLiveData;
        Raw_2 mutableLiveData2;
        Object result2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                AppUtilsKt.throwOnFailure(object);
                result = object;
            } else if (i == 2) {
                mutableLiveData2 = this.resultLive;
                AppUtilsKt.throwOnFailure(object);
                mutableLiveData2.Sa9dK(object);
                return MatchResult.INSTANCE;
            } else {
                if (i != 3) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                mutableLiveData = this.resultLive;
                AppUtilsKt.throwOnFailure(object);
                mutableLiveData.Sa9dK(object);
                return MatchResult.INSTANCE;
            }
        } else {
            AppUtilsKt.throwOnFailure(object);

            HeartSource healthSource = AppContainer.INSTANCE.getInstance().healthSource;

            MeasureType measureType = MeasureType.HEART_RATE;

            this.label = 1;
            result = healthSource.load(measureType.code, this);
            if (result == result2) {
                return result2;
            }
        }
        List list = (List) result;
        if (this.mode != 1) {
            HomeViewModel viewModel = this.model;
            Raw_2 mutableLiveData3 = viewModel.pieLive;
            this.resultLive = mutableLiveData3;

            this.label = 3;
            Object withContext = CoroutineLauncher.withContext(ConfigHolder.IO, new RelaxedPieDataJob(list, viewModel, null), this);
            if (withContext == result2) {
                return result2;
            }
            mutableLiveData3.Sa9dK(withContext);
        } else {
            HomeViewModel viewModel2 = this.model;
            Raw_2 mutableLiveData4 = viewModel2.pieLive;
            this.resultLive = mutableLiveData4;

            this.label = 2;
            Object withContext2 = CoroutineLauncher.withContext(ConfigHolder.IO, new PieItemsJob(list, viewModel2, null), this);
            if (withContext2 == result2) {
                return result2;
            }
            mutableLiveData4.Sa9dK(withContext2);
        }

        return MatchResult.INSTANCE;
    }

    @Override
    public final Continuation2<MatchResult> create(Object o, Continuation2<?> continuation) {
        return (Continuation2<MatchResult>) (Continuation2) new HrPieLoadJob(mode, model, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((HrPieLoadJob) (Object) create((CoroutineScope) o, (Continuation2) o1)).invokeSuspend(MatchResult.INSTANCE);
    }

}
