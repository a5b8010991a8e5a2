package app.health.viewmodel;

import androidx.lifecycle.LiveData;

import app.AppContainer;
import chart.BsRepository;
import app.obvalin.chart.ChartDataBuilder;
import continuation.Continuation2;
import core.VoidResult;
import coroutines.CoroutineBuilders;
import coroutines.DispatcherPool;
import coroutines.TaskScope;
import data.TrendPoint;
import data.UserIds;
import data.ViewModelRef;
import delegates.LongPreferences;
import entries.HistoryEntry;
import functions.Lambda2;
import intrinsics.SuspendMarker;
import lambdas.SuspendBlock;
import lambdas.SuspendDebugInfo;
import member.BpDao;
import member.LoadHistoryTask;
import member.LoadMembersTask;
import member.LoadSummaryTask;
import member.LoadTrendTask;
import app.model.BodyMetrics;
import app.model.BsRecord;
import common.AppContext;
import prefs.CachedValue;
import reflect.Property;
import reflection.DelegatedPropertyRef;
import reflection.ReflectionSupport;
import scopes.ViewModelScopes;
import strings.StringDecoder;
import app.util.AppUtilsKt;

import java.util.ArrayList;
import java.util.List;

public final class BodyScaleModel extends NotificationPermissionViewModel {
    public static final Property<Object>[] $$delegatedProperties;
    public boolean dataLoaded;
    public final CachedValue selectedUserId$delegate;

    public final BsRepository dataSource;
    public androidx.lifecycle.Raw_2<Boolean> loading;
    public List<ViewModelRef> records;
    public androidx.lifecycle.Raw_2<List<HistoryEntry>> history;
    public androidx.lifecycle.Raw_2<List<BsRecord>> summaries;
    public LiveData<Integer> recordCount2;
    public androidx.lifecycle.Raw_2<List<TrendPoint>> trendRecords;
    public androidx.lifecycle.Raw_2<BodyMetrics> latestMeasurement;

    static {
        Property[] properties = new Property[1];
        DelegatedPropertyRef reference = new DelegatedPropertyRef(BodyScaleModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""));
        ReflectionSupport.factory.getClass();
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public BodyScaleModel() {
        super();
        this.selectedUserId$delegate = LongPreferences.longPreference(AppContext.INSTANCE, StringDecoder.decode(""),
                UserIds.DEFAULT.id);
        this.latestMeasurement = new androidx.lifecycle.Raw_2();
        AppContainer.Companion.getClass();
        this.recordCount2 = AppContainer.Provider.get().bpDao.dao.observeCount();
        this.trendRecords = new androidx.lifecycle.Raw_2();
        this.records = new ArrayList();
        this.history = new androidx.lifecycle.Raw_2();
        this.summaries = new androidx.lifecycle.Raw_2();
        this.dataSource = new BsRepository();
        this.loading = new androidx.lifecycle.Raw_2();
    }


    /**
     * 根据用户ID更新数据
     * @param userId 用户ID
     * 加载用户的测量记录、总结和历史数据
     */
    public final void updateData(long userId) {
        @SuspendDebugInfo(c = "com.health.app.obvalin.viewmodel.BSModel$updateData$1", f = "BSModel.kt", l = { 78, 89, 100, 103, 104, 105, 109, 112, 119 }, m = "invokeSuspend")
        final class UpdateDataStep extends SuspendBlock implements Lambda2 {
            public BodyScaleModel outer$databodyscalemodel;
            public Object data$0;
            public int label;
            public long timestamp;
            public Object scope$0;
            public androidx.lifecycle.Raw_2 liveData;

            @Override
            public final Object invokeSuspend(Object $result) {
                SuspendMarker coroutineSingletons = SuspendMarker.SUSPENDED;
                BodyScaleModel fallbackOwner;
                Object fallbackCount;
                // Each labeled block ends where the step resumed through its label continues.
                afterFallbackCount: {
                    List summaryList;
                    BodyScaleModel owner;
                    Object summaryCount;
                    afterSummaryCount: {
                        TaskScope scope;
                        long id;
                        Object summaryResult;
                        afterSummaries: {
                            androidx.lifecycle.Raw_2 pieLive;
                            Object pieResult;
                            afterPieData: {
                                androidx.lifecycle.Raw_2 historyLive;
                                List historySource;
                                Object chartResult;
                                afterChartData: {
                                    Object historyResult;
                                    afterHistory: {
                                        androidx.lifecycle.Raw_2 trendLive;
                                        Object trendResult;
                                        afterTrend: {
                                            BodyScaleModel recordsOwner;
                                            Object membersResult;
                                            afterMembers: {
                                                Object countResult;
                                                switch (label) {
                                                    case 0: {
                                                        AppUtilsKt.throwOnFailure($result);
                                                        scope = (TaskScope) scope$0;
                                                        BodyScaleModel.this.loading.FuIu(Boolean.TRUE);
                                                        AppContainer.Companion.getClass();
                                                        BpDao bpDao = AppContainer.Provider.get().bpDao;
                                                        long requestedId = userId;
                                                        scope$0 = scope;
                                                        label = 1;
                                                        countResult = bpDao.countRecords(requestedId, this);
                                                        if (countResult == coroutineSingletons) {
                                                            return coroutineSingletons;
                                                        }
                                                        break;
                                                    }
                                                    case 1:
                                                        scope = (TaskScope) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        countResult = $result;
                                                        break;
                                                    case 2:
                                                        id = timestamp;
                                                        recordsOwner = (BodyScaleModel) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (TaskScope) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        membersResult = $result;
                                                        break afterMembers;
                                                    case 3:
                                                        id = timestamp;
                                                        trendLive = (androidx.lifecycle.Raw_2) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (TaskScope) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        trendResult = $result;
                                                        break afterTrend;
                                                    case 4:
                                                        id = timestamp;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (TaskScope) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        historyResult = $result;
                                                        break afterHistory;
                                                    case 5:
                                                        id = timestamp;
                                                        historyLive = liveData;
                                                        historySource = (List) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (TaskScope) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        chartResult = $result;
                                                        break afterChartData;
                                                    case 6:
                                                        id = timestamp;
                                                        pieLive = (androidx.lifecycle.Raw_2) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (TaskScope) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        pieResult = $result;
                                                        break afterPieData;
                                                    case 7:
                                                        id = timestamp;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (TaskScope) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        summaryResult = $result;
                                                        break afterSummaries;
                                                    case 8:
                                                        summaryList = (List) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        summaryCount = $result;
                                                        break afterSummaryCount;
                                                    case 9:
                                                        fallbackOwner = (BodyScaleModel) scope$0;
                                                        AppUtilsKt.throwOnFailure($result);
                                                        fallbackCount = $result;
                                                        break afterFallbackCount;
                                                    default:
                                                        throw new IllegalStateException(StringDecoder.decode(""));
                                                }
                                                Integer count = ((Number) countResult).intValue() > 0
                                                        ? (Integer) countResult : null;
                                                if (count == null) {
                                                    fallbackOwner = BodyScaleModel.this;
                                                    fallbackOwner.loading.FuIu(Boolean.FALSE);
                                                    AppContainer.Companion.getClass();
                                                    BpDao bpDao = AppContainer.Provider.get().bpDao;
                                                    long fallbackId = UserIds.FALLBACK.id;
                                                    scope$0 = fallbackOwner;
                                                    outer$databodyscalemodel = null;
                                                    data$0 = null;
                                                    label = 9;
                                                    fallbackCount = bpDao.countRecords(fallbackId, this);
                                                    if (fallbackCount == coroutineSingletons) {
                                                        return coroutineSingletons;
                                                    }
                                                    break afterFallbackCount;
                                                }
                                                owner = BodyScaleModel.this;
                                                id = userId;
                                                count.intValue();
                                                CachedValue selectedUserId = owner.selectedUserId$delegate;
                                                if (((Number) selectedUserId.getValue()).longValue() != id) {
                                                    selectedUserId.setValue(id);
                                                }
                                                AppContainer.Companion.getClass();
                                                BpDao bpDao = AppContainer.Provider.get().bpDao;
                                                scope$0 = scope;
                                                outer$databodyscalemodel = owner;
                                                data$0 = owner;
                                                timestamp = id;
                                                label = 2;
                                                bpDao.getClass();
                                                membersResult = CoroutineBuilders.withContext(DispatcherPool.background,
                                                        new LoadMembersTask(id, bpDao, null), this);
                                                if (membersResult == coroutineSingletons) {
                                                    return coroutineSingletons;
                                                }
                                                recordsOwner = owner;
                                            }
                                            recordsOwner.records = (List) membersResult;
                                            for (ViewModelRef record : owner.records) {
                                                record.selected = id == record.id;
                                            }
                                            AppContainer.Companion.getClass();
                                            BodyMetrics value = AppContainer.Provider.get().metricsRepository.dao.latestFor(id);
                                            owner.latestMeasurement.Sa9dK(value);
                                            trendLive = owner.trendRecords;
                                            BpDao bpDao = AppContainer.Provider.get().bpDao;
                                            scope$0 = scope;
                                            outer$databodyscalemodel = owner;
                                            data$0 = trendLive;
                                            timestamp = id;
                                            label = 3;
                                            bpDao.getClass();
                                            trendResult = CoroutineBuilders.withContext(DispatcherPool.background,
                                                    new LoadTrendTask(id, bpDao, null), this);
                                            if (trendResult == coroutineSingletons) {
                                                return coroutineSingletons;
                                            }
                                        }
                                        trendLive.Sa9dK(trendResult);
                                        owner.dataLoaded = true;
                                        AppContainer.Companion.getClass();
                                        BpDao bpDao = AppContainer.Provider.get().bpDao;
                                        scope$0 = scope;
                                        outer$databodyscalemodel = owner;
                                        data$0 = null;
                                        timestamp = id;
                                        label = 4;
                                        bpDao.getClass();
                                        historyResult = CoroutineBuilders.withContext(DispatcherPool.background,
                                                new LoadHistoryTask(id, bpDao, null), this);
                                        if (historyResult == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                    }
                                    historySource = (List) historyResult;
                                    historyLive = owner.history;
                                    BsRepository dataSource = owner.dataSource;
                                    scope$0 = scope;
                                    outer$databodyscalemodel = owner;
                                    data$0 = historySource;
                                    liveData = historyLive;
                                    timestamp = id;
                                    label = 5;
                                    dataSource.getClass();
                                    chartResult = CoroutineBuilders.withContext(DispatcherPool.background,
                                            new ChartDataBuilder(dataSource, historySource, null), this);
                                    if (chartResult == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                }
                                historyLive.Sa9dK(chartResult);
                                pieLive = owner.pieData;
                                scope$0 = scope;
                                outer$databodyscalemodel = owner;
                                data$0 = pieLive;
                                liveData = null;
                                timestamp = id;
                                label = 6;
                                pieResult = CoroutineBuilders.withContext(DispatcherPool.background,
                                        new BsPieDataBuilder(historySource, owner, null), this);
                                if (pieResult == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            pieLive.Sa9dK(pieResult);
                            AppContainer.Companion.getClass();
                            BpDao bpDao = AppContainer.Provider.get().bpDao;
                            scope$0 = scope;
                            outer$databodyscalemodel = owner;
                            data$0 = null;
                            timestamp = id;
                            label = 7;
                            bpDao.getClass();
                            summaryResult = CoroutineBuilders.withContext(DispatcherPool.background,
                                    new LoadSummaryTask(id, bpDao, 3, null), this);
                            if (summaryResult == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                        summaryList = (List) summaryResult;
                        AppContainer.Companion.getClass();
                        BpDao bpDao = AppContainer.Provider.get().bpDao;
                        scope$0 = scope;
                        outer$databodyscalemodel = owner;
                        data$0 = summaryList;
                        label = 8;
                        summaryCount = bpDao.countRecords(id, this);
                        if (summaryCount == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    if (((Number) summaryCount).intValue() > 3) {
                        summaryList.add(new BsRecord(0.0F, 0, 0L, 25));
                    }
                    owner.summaries.Sa9dK(summaryList);
                    owner.loading.FuIu(Boolean.FALSE);
                    return VoidResult.INSTANCE;
                }
                Integer fallback = ((Number) fallbackCount).intValue() > 0 ? (Integer) fallbackCount : null;
                if (fallback != null) {
                    fallback.intValue();
                    fallbackOwner.updateData(UserIds.FALLBACK.id);
                }
                return VoidResult.INSTANCE;
            }

            public UpdateDataStep(Continuation2<? super UpdateDataStep> $this_create) {
                super(2, (Continuation2) $this_create);
            }

            @Override
            public final Continuation2<VoidResult> create(Object value, Continuation2<?> $completion) {
                UpdateDataStep cont = new UpdateDataStep((Continuation2) $completion);
                cont.scope$0 = value;
                return (Continuation2<VoidResult>) (Continuation2) cont;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((UpdateDataStep) (Object) create((TaskScope) p1, (Continuation2) p2)).invokeSuspend(VoidResult.INSTANCE);
            }
        }
        CoroutineBuilders.launch(ViewModelScopes.scopeOf(this), null, null, new UpdateDataStep(null), 3);
    }
}
