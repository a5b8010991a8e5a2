package app.health.viewmodel;

import strings.StringDecoder;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.obvalin.chart.BMIChartManager;
import app.model.BodyProfile;
import app.util.AppUtilsKt;

@suspending.DebugMetadata(c = "com.health.app.obvalin.viewmodel.BMIModel$initData$1", f = "BMIModel.kt", l = {59, 60, 62}, m = "invokeSuspend")
public final class BmiInitializer extends suspending.ContinuationImpl implements functions.Function2 {
    public final List<BodyProfile> records;
    public Object liveData;
    public int step;
    public final BPNoteModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = step;
        MutableLiveData pieLiveData;
        BMIChartManager bmiChartManager;
        loadDataSets: {
            MutableLiveData recordListLive;
            if (i != 0) {
                if (i != 1) {
                    if (i != 2) {
                        if (i != 3) {
                            throw new IllegalStateException(strings.StringDecoder.decode(""));
                        }
                        pieLiveData = (MutableLiveData) liveData;
                        AppUtilsKt.throwOnFailure(obj);
                        pieLiveData.Sa9dK(obj);
                        return base.MatchResult.INSTANCE;
                    }
                    bmiChartManager = (BMIChartManager) liveData;
                    AppUtilsKt.throwOnFailure(obj);
                    break loadDataSets;
                }
                recordListLive = (MutableLiveData) liveData;
                AppUtilsKt.throwOnFailure(obj);
            } else {
                AppUtilsKt.throwOnFailure(obj);
                BPNoteModel bPNoteModel = model;
                bPNoteModel.hasData = true;
                recordListLive = bPNoteModel.recordListLive;
                List<BodyProfile> list = records;
                liveData = recordListLive;
                step = 1;
                obj = coroutinecore.CoroutineLauncher.withContext(coroutinecore.ConfigHolder.BACKGROUND,
                        new BmiRecordListTask(list, null), this);
                if (obj == coroutineSingletons)
                    return coroutineSingletons;
            }
            recordListLive.Sa9dK(obj);
            bmiChartManager = model.repository;
            List<BodyProfile> recordList = records;
            liveData = bmiChartManager;
            step = 2;
            obj = bmiChartManager.buildDataSets(recordList, this);
            if (obj == coroutineSingletons)
                return coroutineSingletons;
        }
        bmiChartManager.chartDataSets = (List) obj;
        BPNoteModel bPNoteModel = model;
        bPNoteModel.chartEntriesLive.FuIu(bPNoteModel.repository.chartDataSets);
        HomeViewModel homeViewModel = model;
        pieLiveData = homeViewModel.pieData;
        List<BodyProfile> recordList = records;
        liveData = pieLiveData;
        step = 3;
        obj = coroutinecore.CoroutineLauncher.withContext(coroutinecore.ConfigHolder.BACKGROUND,
                new BmiPieDataBuilder(recordList, homeViewModel, null), this);
        if (obj == coroutineSingletons)
            return coroutineSingletons;
        pieLiveData.Sa9dK(obj);
        return base.MatchResult.INSTANCE;
    }

    public BmiInitializer(BPNoteModel bPNoteModel, List<BodyProfile> list, continuations.Continuation2<? super BmiInitializer> continuation) {
        super(2, (continuations.Continuation2) continuation);
        model = bPNoteModel;
        records = list;
    }

    @Override
    public final continuations.Continuation2<base.MatchResult> create(Object obj,
                                                                      continuations.Continuation2<?> completion) {
        return (continuations.Continuation2) new BmiInitializer(model, records, (continuations.Continuation2) completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BmiInitializer) create((coroutinecore.CoroutineScope) obj, (continuations.Continuation2) obj2))
                .invokeSuspend(base.MatchResult.INSTANCE);
    }
}
