package app.health.viewmodel;

import strings.StringDecoder;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.obvalin.chart.BsRepository;
import app.obvalin.chart.ChartDataBuilder;
import app.health.account.Account;
import app.health.data.UserDataSyncManager;
import app.health.member.BpDao;
import app.health.member.BsRecordsTask;
import app.util.AppUtilsKt;

@suspending.DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSResultModel$updateData$1", f = "BSResultModel.kt", l = {99, 110, 111, 112, 115}, m = "invokeSuspend")
public final class BsResultUpdater extends suspending.ContinuationImpl implements functions.Function2 {
    public Object pending;
    public List items;
    public Object scope;
    public int step;
    public MutableLiveData liveData;
    public final long recordId;
    public final BsResultModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        intrinsics.CoroutineSingletons coroutineSingletons = intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = step;
        int positiveFlag = 1;
        BsResultModel fallbackModel;
        Object fallbackCount;
        // Steps 1-4 load the member's records and charts; step 5 counts the default member's records instead
        checkDefaultMember: {
            MutableLiveData pieLiveData;
            Object pieResult;
            MutableLiveData itemsLiveData;
            coroutinecore.CoroutineScope coroutineScope;
            HomeViewModel homeViewModel;
            List records;
            Object chartResult;
            buildPieData: {
                BsResultModel bsResultModel;
                Object recordsResult;
                loadChartData: {
                    Object countResult;
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        if (i != 5) {
                                            throw new IllegalStateException(strings.StringDecoder.decode(""));
                                        }
                                        fallbackModel = (BsResultModel) scope;
                                        AppUtilsKt.throwOnFailure(obj);
                                        fallbackCount = obj;
                                        break checkDefaultMember;
                                    }
                                    pieLiveData = (MutableLiveData) pending;
                                    coroutineScope = (coroutinecore.CoroutineScope) scope;
                                    AppUtilsKt.throwOnFailure(obj);
                                    pieResult = obj;
                                    pieLiveData.Sa9dK(pieResult);
                                    return base.MatchResult.INSTANCE;
                                }
                                itemsLiveData = liveData;
                                records = items;
                                homeViewModel = (BsResultModel) pending;
                                coroutineScope = (coroutinecore.CoroutineScope) scope;
                                AppUtilsKt.throwOnFailure(obj);
                                chartResult = obj;
                                break buildPieData;
                            }
                            bsResultModel = (BsResultModel) pending;
                            coroutineScope = (coroutinecore.CoroutineScope) scope;
                            AppUtilsKt.throwOnFailure(obj);
                            recordsResult = obj;
                            break loadChartData;
                        }
                        coroutineScope = (coroutinecore.CoroutineScope) scope;
                        AppUtilsKt.throwOnFailure(obj);
                        countResult = obj;
                    } else {
                        AppUtilsKt.throwOnFailure(obj);
                        coroutineScope = (coroutinecore.CoroutineScope) scope;
                        UserDataSyncManager.Companion.getClass();
                        BpDao bpDao = UserDataSyncManager.Provider.getInstance().bsDao;
                        long memberId = recordId;
                        scope = coroutineScope;
                        step = 1;
                        countResult = bpDao.countRecords(memberId, this);
                        if (countResult == coroutineSingletons)
                            return coroutineSingletons;
                    }
                    Number countNumber = (Integer) ((((Number) countResult).intValue() > 0 ? 1 : 0) == 0 ? null : countResult);
                    if (countNumber == null) {
                        fallbackModel = model;
                        UserDataSyncManager.Companion.getClass();
                        BpDao bpDao = UserDataSyncManager.Provider.getInstance().bsDao;
                        long defaultId = Account.DEFAULT.id;
                        scope = fallbackModel;
                        pending = null;
                        step = 5;
                        fallbackCount = bpDao.countRecords(defaultId, this);
                        if (fallbackCount == coroutineSingletons)
                            return coroutineSingletons;
                        break checkDefaultMember;
                    }
                    bsResultModel = model;
                    long id = recordId;
                    countNumber.intValue();
                    reflect.PropertyRef<Object>[] propertyRefs = BsResultModel.propertyRefs;
                    appcontext.CachedValue cachedValue = bsResultModel.titleKey;
                    reflect.PropertyRef<Object>[] propertyRefs2 = BsResultModel.propertyRefs;
                    reflect.PropertyRef<Object> propertyRef = propertyRefs2[0];
                    if (((Number) cachedValue.get()).longValue() != id) {
                        appcontext.CachedValue cachedValue2 = bsResultModel.titleKey;
                        reflect.PropertyRef<Object> propertyRef2 = propertyRefs2[0];
                        cachedValue2.set(id);
                    }
                    bsResultModel.loading = true;
                    UserDataSyncManager.Companion.getClass();
                    BpDao recordDao = UserDataSyncManager.Provider.getInstance().bsDao;
                    scope = coroutineScope;
                    pending = bsResultModel;
                    step = 2;
                    recordDao.getClass();
                    recordsResult = coroutinecore.CoroutineLauncher.withContext(coroutinecore.ConfigHolder.BACKGROUND,
                            new BsRecordsTask(id, recordDao, null), this);
                    if (recordsResult == coroutineSingletons)
                        return coroutineSingletons;
                }
                records = (List) recordsResult;
                itemsLiveData = bsResultModel.chartItemsLiveData;
                BsRepository bsRepository = bsResultModel.dataSource;
                scope = coroutineScope;
                pending = bsResultModel;
                items = records;
                liveData = itemsLiveData;
                step = 3;
                bsRepository.getClass();
                chartResult = coroutinecore.CoroutineLauncher.withContext(coroutinecore.ConfigHolder.BACKGROUND,
                        new ChartDataBuilder(bsRepository, records, null), this);
                if (chartResult == coroutineSingletons)
                    return coroutineSingletons;
                homeViewModel = bsResultModel;
            }
            itemsLiveData.Sa9dK(chartResult);
            pieLiveData = homeViewModel.pieData;
            scope = coroutineScope;
            pending = pieLiveData;
            items = null;
            liveData = null;
            step = 4;
            pieResult = coroutinecore.CoroutineLauncher.withContext(coroutinecore.ConfigHolder.BACKGROUND,
                    new BsPieDataBuilder(records, homeViewModel, null), this);
            if (pieResult == coroutineSingletons)
                return coroutineSingletons;
            pieLiveData.Sa9dK(pieResult);
            return base.MatchResult.INSTANCE;
        }
        Number fallbackNumber = (Integer) ((((Number) fallbackCount).intValue() <= 0 ? 0 : positiveFlag) == 0 ? null : fallbackCount);
        if (fallbackNumber != null) {
            fallbackNumber.intValue();
            long defaultId = Account.DEFAULT.id;
            fallbackModel.getClass();
            coroutinecore.CoroutineLauncher.launch(scopes.Logger.scopeOf(fallbackModel), null, null,
                    new BsResultUpdater(defaultId, fallbackModel, null), 3);
        }
        return base.MatchResult.INSTANCE;
    }

    public BsResultUpdater(long l, BsResultModel bsResultModel,
                           continuations.Continuation2<? super BsResultUpdater> continuation) {
        super(2, (continuations.Continuation2) continuation);
        recordId = l;
        model = bsResultModel;
    }

    @Override
    public final continuations.Continuation2<base.MatchResult> create(Object obj,
                                                                      continuations.Continuation2<?> completion) {
        BsResultUpdater updater = new BsResultUpdater(recordId, model, (continuations.Continuation2) completion);
        updater.scope = obj;
        return (continuations.Continuation2) updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BsResultUpdater) create((coroutinecore.CoroutineScope) obj, (continuations.Continuation2) obj2))
                .invokeSuspend(base.MatchResult.INSTANCE);
    }
}
