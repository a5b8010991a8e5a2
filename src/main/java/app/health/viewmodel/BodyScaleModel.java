/*
 * Loads one user's record data and publishes it to LiveData for display. updateData launches a
 * coroutine in viewModelScope that counts the user's bsRecords and, if the count is zero, tries a
 * fixed fallback id instead. Otherwise it stores the id and then, in a fixed order, loads member
 * refs, the latest BodyMetrics, trend summaries, record history, chart line sets, pie data and a
 * summary list. The loading tasks run through withContext on the IO dispatcher and their results
 * are set on the main thread. Each call launches its own coroutine, so overlapping calls write the
 * same fields in whatever order they finish.
 */
package app.health.viewmodel;
import app.obvalin.chart.BSCharManager;
import sync.UserDataSyncManager;
import app.health.member.BloodSugarDataMember;
import kotlin.jvm.internal.Reflection;
import core.CachedValue;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import androidx.lifecycle.LiveData;

import app.obvalin.chart.BpmAppConfig;
import ui.SummaryItem;
import types.RecordIds;
import model.ViewModelRef;
import com.github.mikephil.charting.data.LineDataSet;
import app.health.member.BsRecordsTask;
import app.health.member.LoadConditionSummaryCoroutine;
import app.health.member.LoadSummaryDataCoroutine;
import app.health.member.LoadSummaryTask;
import app.model.BodyMetrics;
import app.model.BsRecord;
import common.AppContext;
import strings.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public final class BodyScaleModel extends NotificationPermissionViewModel {
    /**
     * One-entry array holding a mutable property reference to this class, filled once in the
     * static initializer.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    /**
     * False until a run of updateData has published trend records. It is set true before history
     * and charts load, and nothing in this class resets it.
     */
    public boolean dataLoaded;
    /**
     * Persisted long that defaults to RecordIds.DEFAULT.id. updateData writes it only when the
     * stored value differs from the id being loaded.
     */
    public final CachedValue selectedUserId$delegate;

    /**
     * Chart builder that the BpmAppConfig task uses to turn the loaded history list into the line
     * data sets published on history.
     */
    public final BSCharManager dataSource;
    /**
     * Posted true when updateData starts, and false either when a run finishes or when it switches
     * to the fallback id.
     */
    public MutableLiveData<Boolean> loading;
    /**
     * Replaced as a whole on each run by the LoadConditionSummaryCoroutine result. It is a plain
     * list, not LiveData, so observers get no notice of the change.
     */
    public List<ViewModelRef> records;
    public MutableLiveData<List<LineDataSet>> history;
    public MutableLiveData<List<BsRecord>> summaries;
    /**
     * Comes straight from the dao's observeCount and changes independently of updateData.
     */
    public LiveData<Integer> recordCount2;
    public MutableLiveData<List<SummaryItem>> trendRecords;
    public MutableLiveData<BodyMetrics> latestMeasurement;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(BodyScaleModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    public BodyScaleModel() {
        super();
        // Created with the application context and RecordIds.DEFAULT.id as its default, so the
        // first read before any write returns that id.
        this.selectedUserId$delegate = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""),
                RecordIds.DEFAULT.id);
        this.latestMeasurement = new MutableLiveData();
        this.recordCount2 = UserDataSyncManager.Companion.getInstance().bsRecords.dao.observeCount();
        this.trendRecords = new MutableLiveData();
        this.records = new ArrayList();
        this.history = new MutableLiveData();
        this.summaries = new MutableLiveData();
        this.dataSource = new BSCharManager();
        this.loading = new MutableLiveData();
    }


    /**
     * 根据用户ID更新数据
     * @param userId 用户ID
     * 加载用户的测量记录、总结和历史数据
     */
    public final void updateData(long userId) {
        // Coroutine state machine for one updateData run. Each suspending call stores the locals
        // it will need into fields, sets label and returns COROUTINE_SUSPENDED. The matching case
        // then restores those fields and breaks out of the labeled block that ends at the code
        // following that call.
        @DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSModel$updateData$1", f = "BSModel.kt", l = { 78, 89, 100, 103, 104, 105, 109, 112, 119 }, m = "invokeSuspend")
        final class UpdateDataStep extends SuspendLambda implements Function2<Object, Object, Object> {
            // Holds the model across suspensions from state 2 onward, and is cleared before the
            // fallback count.
            public BodyScaleModel outer$databodyscalemodel;
            // Holds a value that depends on the step: the owning model for state 2, the trend
            // LiveData for 3, the history list for 5, the pie LiveData for 6, and the summary list
            // for 8. It is null around states 4 and 7.
            public Object data$0;
            // 0 is the first entry and 1 through 9 are resume points, each matching one suspending
            // call. State 9 is reached only on the fallback path.
            public int label;
            // Carries the user id being loaded across each suspension from state 2 to 7.
            public long timestamp;
            // Starts as the CoroutineScope given to create. On the fallback path it is reused to
            // hold the model for state 9.
            public Object scope$0;
            // Holds the history LiveData only across the chart suspension (state 5). It is cleared
            // once the chart result is set.
            public MutableLiveData liveData;

            @Override
            public final Object invokeSuspend(Object $result) {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                BodyScaleModel fallbackOwner;
                Object fallbackCount;
                // Each labeled block ends where the step resumed through its label continues.
                afterFallbackCount: {
                    List summaryList;
                    BodyScaleModel owner;
                    Object summaryCount;
                    afterSummaryCount: {
                        CoroutineScope scope;
                        long id;
                        Object summaryResult;
                        afterSummaries: {
                            MutableLiveData pieLive;
                            Object pieResult;
                            afterPieData: {
                                MutableLiveData historyLive;
                                List historySource;
                                Object chartResult;
                                afterChartData: {
                                    Object historyResult;
                                    afterHistory: {
                                        MutableLiveData trendLive;
                                        Object trendResult;
                                        afterTrend: {
                                            BodyScaleModel recordsOwner;
                                            Object membersResult;
                                            afterMembers: {
                                                Object countResult;
                                                switch (label) {
                                                    case 0: {
                                                        ResultKt.throwOnFailure($result);
                                                        scope = (CoroutineScope) scope$0;
                                                        // postValue is used here because loading may also be
                                                        // posted from threads other than the main thread.
                                                        BodyScaleModel.this.loading.postValue(Boolean.TRUE);
                                                        BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                                                        long requestedId = userId;
                                                        scope$0 = scope;
                                                        // label is set before the call so that a suspended
                                                        // countRecords resumes into case 1 with the count as
                                                        // $result.
                                                        label = 1;
                                                        countResult = bpDao.countRecords(requestedId, this);
                                                        if (countResult == coroutineSingletons) {
                                                            return coroutineSingletons;
                                                        }
                                                        break;
                                                    }
                                                    case 1:
                                                        scope = (CoroutineScope) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        countResult = $result;
                                                        break;
                                                    case 2:
                                                        id = timestamp;
                                                        recordsOwner = (BodyScaleModel) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (CoroutineScope) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        membersResult = $result;
                                                        break afterMembers;
                                                    case 3:
                                                        id = timestamp;
                                                        trendLive = (MutableLiveData) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (CoroutineScope) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        trendResult = $result;
                                                        break afterTrend;
                                                    case 4:
                                                        id = timestamp;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (CoroutineScope) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        historyResult = $result;
                                                        break afterHistory;
                                                    case 5:
                                                        id = timestamp;
                                                        historyLive = liveData;
                                                        historySource = (List) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (CoroutineScope) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        chartResult = $result;
                                                        break afterChartData;
                                                    case 6:
                                                        id = timestamp;
                                                        pieLive = (MutableLiveData) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (CoroutineScope) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        pieResult = $result;
                                                        break afterPieData;
                                                    case 7:
                                                        id = timestamp;
                                                        owner = outer$databodyscalemodel;
                                                        scope = (CoroutineScope) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        summaryResult = $result;
                                                        break afterSummaries;
                                                    case 8:
                                                        summaryList = (List) data$0;
                                                        owner = outer$databodyscalemodel;
                                                        ResultKt.throwOnFailure($result);
                                                        summaryCount = $result;
                                                        break afterSummaryCount;
                                                    case 9:
                                                        fallbackOwner = (BodyScaleModel) scope$0;
                                                        ResultKt.throwOnFailure($result);
                                                        fallbackCount = $result;
                                                        break afterFallbackCount;
                                                    default:
                                                        throw new IllegalStateException(StringDecoder.decode(""));
                                                }
                                                // A count that is not positive becomes null, which
                                                // selects the fallback path. For example,
                                                // countRecords returning 0 goes to the fallback,
                                                // while 7 continues loading userId.
                                                Integer count = ((Number) countResult).intValue() > 0
                                                        ? (Integer) countResult : null;
                                                if (count == null) {
                                                    // Fallback path: loading is turned off first,
                                                    // because this run publishes no data. Then the
                                                    // fallback id's records are counted.
                                                    fallbackOwner = BodyScaleModel.this;
                                                    fallbackOwner.loading.postValue(Boolean.FALSE);
                                                    BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                                                    long fallbackId = RecordIds.FALLBACK.id;
                                                    scope$0 = fallbackOwner;
                                                    // Clearing these fields drops references that state
                                                    // 9 does not need, since only the model in scope$0
                                                    // is read there.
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
                                                // Writes the persisted id only when it changes. For
                                                // example, a stored 5 and a requested 5 leaves the
                                                // cache untouched.
                                                if (((Number) selectedUserId.getValue()).longValue() != id) {
                                                    selectedUserId.set(id);
                                                }
                                                BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                                                scope$0 = scope;
                                                outer$databodyscalemodel = owner;
                                                data$0 = owner;
                                                timestamp = id;
                                                label = 2;
                                                bpDao.getClass();
                                                // Loads the ViewModelRef list for the id on the IO
                                                // dispatcher. The result replaces records once the
                                                // call resumes.
                                                membersResult = BuildersKt.withContext(Dispatchers.getIO(),
                                                        new LoadConditionSummaryCoroutine(id, bpDao, null), this);
                                                if (membersResult == coroutineSingletons) {
                                                    return coroutineSingletons;
                                                }
                                                recordsOwner = owner;
                                            }
                                            recordsOwner.records = (List) membersResult;
                                            // Marks only the refs whose id equals the loaded id.
                                            // For example, id 5 with refs 3, 5 and 8 gives false,
                                            // true, false.
                                            for (ViewModelRef record : owner.records) {
                                                record.selected = id == record.id;
                                            }
                                            // Read directly, without switching dispatcher, and
                                            // published with setValue, which LiveData requires to
                                            // run on the main thread. viewModelScope's dispatcher
                                            // provides that thread.
                                            BodyMetrics value = UserDataSyncManager.Companion.getInstance().conditions.dao.latestFor(id);
                                            owner.latestMeasurement.setValue(value);
                                            trendLive = owner.trendRecords;
                                            BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                                            scope$0 = scope;
                                            outer$databodyscalemodel = owner;
                                            data$0 = trendLive;
                                            timestamp = id;
                                            label = 3;
                                            bpDao.getClass();
                                            trendResult = BuildersKt.withContext(Dispatchers.getIO(),
                                                    new LoadSummaryDataCoroutine(id, bpDao, null), this);
                                            if (trendResult == coroutineSingletons) {
                                                return coroutineSingletons;
                                            }
                                        }
                                        // The trend list is published first, and dataLoaded
                                        // becomes true at this point even though history, charts
                                        // and summaries are still pending.
                                        trendLive.setValue(trendResult);
                                        owner.dataLoaded = true;
                                        BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                                        scope$0 = scope;
                                        outer$databodyscalemodel = owner;
                                        data$0 = null;
                                        timestamp = id;
                                        label = 4;
                                        bpDao.getClass();
                                        // Loads the raw record history for the id. That list feeds
                                        // both the chart step and the pie step.
                                        historyResult = BuildersKt.withContext(Dispatchers.getIO(),
                                                new BsRecordsTask(id, bpDao, null), this);
                                        if (historyResult == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                    }
                                    // Kept in data$0 across the chart suspension, so that state 5
                                    // can still pass the same list to BsPieDataBuilder afterwards.
                                    historySource = (List) historyResult;
                                    historyLive = owner.history;
                                    BSCharManager dataSource = owner.dataSource;
                                    scope$0 = scope;
                                    outer$databodyscalemodel = owner;
                                    data$0 = historySource;
                                    liveData = historyLive;
                                    timestamp = id;
                                    label = 5;
                                    dataSource.getClass();
                                    // Builds the line data sets from dataSource and the history
                                    // list on IO. The result is set on history after resuming.
                                    chartResult = BuildersKt.withContext(Dispatchers.getIO(),
                                            new BpmAppConfig(dataSource, historySource, null), this);
                                    if (chartResult == coroutineSingletons) {
                                        return coroutineSingletons;
                                    }
                                }
                                historyLive.setValue(chartResult);
                                // The pie data target comes from the owning model, and its value
                                // is built on IO from the same history list and the model.
                                pieLive = owner.pieChartData;
                                scope$0 = scope;
                                outer$databodyscalemodel = owner;
                                data$0 = pieLive;
                                liveData = null;
                                timestamp = id;
                                label = 6;
                                pieResult = BuildersKt.withContext(Dispatchers.getIO(),
                                        new BsPieDataBuilder(historySource, owner, null), this);
                                if (pieResult == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            pieLive.setValue(pieResult);
                            BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                            scope$0 = scope;
                            outer$databodyscalemodel = owner;
                            data$0 = null;
                            timestamp = id;
                            label = 7;
                            bpDao.getClass();
                            summaryResult = BuildersKt.withContext(Dispatchers.getIO(),
                                    new LoadSummaryTask(id, bpDao, 3, null), this);
                            if (summaryResult == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                        summaryList = (List) summaryResult;
                        BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                        scope$0 = scope;
                        outer$databodyscalemodel = owner;
                        data$0 = summaryList;
                        label = 8;
                        // The id's record count is queried again here, because the summary
                        // decision below depends on it.
                        summaryCount = bpDao.countRecords(id, this);
                        if (summaryCount == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    // Appends one BsRecord built from constant arguments when there are more than
                    // 3 records. For example, a count of 5 publishes the loaded list plus one
                    // entry, while a count of 3 publishes it unchanged.
                    if (((Number) summaryCount).intValue() > 3) {
                        summaryList.add(new BsRecord(0.0F, 0, 0L, 25));
                    }
                    owner.summaries.setValue(summaryList);
                    // Ends a successful run. Nothing turns loading off if a step throws, because
                    // the exception propagates out of invokeSuspend.
                    owner.loading.postValue(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                // A positive fallback count restarts loading with the fallback id. A count of 0
                // ends the run with nothing published and loading already false.
                Integer fallback = ((Number) fallbackCount).intValue() > 0 ? (Integer) fallbackCount : null;
                if (fallback != null) {
                    fallback.intValue();
                    // Launches a separate coroutine rather than continuing this one, so this run
                    // returns Unit straight away.
                    fallbackOwner.updateData(RecordIds.FALLBACK.id);
                }
                return Unit.INSTANCE;
            }

            // The arity 2 matches Function2, whose first argument is the scope and whose second is
            // the completion.
            public UpdateDataStep(Continuation<? super UpdateDataStep> $this_create) {
                super(2, (Continuation) $this_create);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
                // Each launch gets a new instance holding its scope in scope$0. userId and the
                // model are captured from the enclosing updateData call.
                UpdateDataStep cont = new UpdateDataStep((Continuation) $completion);
                cont.scope$0 = value;
                return (Continuation<Unit>) (Continuation) cont;
            }

            @Override
            public final Object invoke(Object p1, Object p2) {
                return ((UpdateDataStep) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // Runs in viewModelScope, so the run is cancelled when the ViewModel is cleared, and each
        // setValue executes on the main dispatcher.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDataStep(null));
    }
}
