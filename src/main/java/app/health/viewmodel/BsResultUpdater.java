/*
 * Refreshes the blood-sugar result screen for one member id as a resumable coroutine body. It
 * first counts the member's records. When there are any, it stores the id in the model's titleKey,
 * loads the records on the IO dispatcher, builds chart items for chartItemsLiveData, and then
 * builds pie data with BsPieDataBuilder for pieChartData. When the count is zero, it instead
 * counts the records stored under RecordIds.ALL and, if there are any, launches a new updater for
 * that id in the model's viewModelScope. The step field picks the resume point, and pending,
 * items, scope and liveData carry each stage's values across a suspension.
 */
package app.health.viewmodel;
import app.obvalin.chart.BSCharManager;
import sync.UserDataSyncManager;
import app.health.member.BloodSugarDataMember;
import core.CachedValue;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import strings.StringDecoder;

import java.util.List;

import androidx.lifecycle.MutableLiveData;
import app.obvalin.chart.BpmAppConfig;
import types.RecordIds;
import app.health.member.BsRecordsTask;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSResultModel$updateData$1", f = "BSResultModel.kt", l = {99, 110, 111, 112, 115}, m = "invokeSuspend")
public final class BsResultUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the model during steps 2 and 3 and the pie LiveData during step 4; it is cleared
    // before step 5.
    public Object pending;
    public List items;
    // create sets this to the CoroutineScope receiver, and it is carried through steps 1 to 4;
    // during step 5 it holds the model instead.
    public Object scope;
    public int step;
    public MutableLiveData liveData;
    // The member id whose records are counted first and, when there are any, loaded.
    public final long recordId;
    public final BSResultModel model;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = step;
        int positiveFlag = 1;
        BSResultModel fallbackModel;
        Object fallbackCount;
        // Steps 1-4 load the member's records and charts; step 5 counts the default member's records instead
        checkDefaultMember: {
            MutableLiveData pieLiveData;
            Object pieResult;
            MutableLiveData itemsLiveData;
            CoroutineScope coroutineScope;
            HomeViewModel homeViewModel;
            List records;
            Object chartResult;
            buildPieData: {
                BSResultModel bsResultModel;
                Object recordsResult;
                loadChartData: {
                    Object countResult;
                    // On a resume, each step restores its saved locals and breaks to the end of
                    // its labelled block, so execution continues with the next stage as if the
                    // call had returned directly.
                    if (i != 0) {
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4) {
                                        if (i != 5) {
                                            // Any step outside 0 to 5 is not a valid resume point.
                                            throw new IllegalStateException(strings.StringDecoder.decode(""));
                                        }
                                        fallbackModel = (BSResultModel) scope;
                                        ResultKt.throwOnFailure(obj);
                                        fallbackCount = obj;
                                        break checkDefaultMember;
                                    }
                                    pieLiveData = (MutableLiveData) pending;
                                    coroutineScope = (CoroutineScope) scope;
                                    ResultKt.throwOnFailure(obj);
                                    pieResult = obj;
                                    pieLiveData.setValue(pieResult);
                                    return Unit.INSTANCE;
                                }
                                itemsLiveData = liveData;
                                records = items;
                                homeViewModel = (BSResultModel) pending;
                                coroutineScope = (CoroutineScope) scope;
                                ResultKt.throwOnFailure(obj);
                                chartResult = obj;
                                break buildPieData;
                            }
                            bsResultModel = (BSResultModel) pending;
                            coroutineScope = (CoroutineScope) scope;
                            ResultKt.throwOnFailure(obj);
                            recordsResult = obj;
                            break loadChartData;
                        }
                        coroutineScope = (CoroutineScope) scope;
                        ResultKt.throwOnFailure(obj);
                        countResult = obj;
                    } else {
                        ResultKt.throwOnFailure(obj);
                        coroutineScope = (CoroutineScope) scope;
                        BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                        long memberId = recordId;
                        scope = coroutineScope;
                        step = 1;
                        // scope is saved before suspending as step 1 so the resumed run still has
                        // the receiver scope.
                        countResult = bpDao.countRecords(memberId, this);
                        if (countResult == coroutineSingletons)
                            return coroutineSingletons;
                    }
                    // Maps a non-positive count to null: a count of 0 takes the fallback branch,
                    // while a count of 3 continues with 3.
                    Number countNumber = (Integer) ((((Number) countResult).intValue() > 0 ? 1 : 0) == 0 ? null : countResult);
                    if (countNumber == null) {
                        fallbackModel = model;
                        BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                        long defaultId = RecordIds.ALL.id;
                        scope = fallbackModel;
                        // pending is cleared because step 5 needs only the model, which is kept in
                        // scope.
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
                    KProperty<Object>[] propertyRefs = BSResultModel.propertyRefs;
                    CachedValue cachedValue = bsResultModel.titleKey;
                    KProperty<Object>[] propertyRefs2 = BSResultModel.propertyRefs;
                    KProperty<Object> propertyRef = propertyRefs2[0];
                    // titleKey is compared as a long and written only when it differs, so an
                    // unchanged id causes no write.
                    if (((Number) cachedValue.get()).longValue() != id) {
                        CachedValue cachedValue2 = bsResultModel.titleKey;
                        KProperty<Object> propertyRef2 = propertyRefs2[0];
                        cachedValue2.set(id);
                    }
                    // Set on every run that takes the direct path, before the records are loaded.
                    bsResultModel.launchedFromResult = true;
                    BloodSugarDataMember recordDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                    scope = coroutineScope;
                    pending = bsResultModel;
                    step = 2;
                    recordDao.getClass();
                    recordsResult = BuildersKt.withContext(Dispatchers.getIO(),
                            new BsRecordsTask(id, recordDao, null), this);
                    if (recordsResult == coroutineSingletons)
                        return coroutineSingletons;
                }
                records = (List) recordsResult;
                itemsLiveData = bsResultModel.chartItemsLiveData;
                BSCharManager bsRepository = bsResultModel.dataSource;
                scope = coroutineScope;
                pending = bsResultModel;
                items = records;
                liveData = itemsLiveData;
                step = 3;
                bsRepository.getClass();
                chartResult = BuildersKt.withContext(Dispatchers.getIO(),
                        new BpmAppConfig(bsRepository, records, null), this);
                if (chartResult == coroutineSingletons)
                    return coroutineSingletons;
                // On the direct path the model also serves as the HomeViewModel whose pieChartData
                // receives the slices; a step-3 resume restores it from pending.
                homeViewModel = bsResultModel;
            }
            itemsLiveData.setValue(chartResult);
            pieLiveData = homeViewModel.pieChartData;
            scope = coroutineScope;
            pending = pieLiveData;
            // items and liveData are not needed after step 4 resumes, so they are cleared instead
            // of being held by the suspended body.
            items = null;
            liveData = null;
            step = 4;
            pieResult = BuildersKt.withContext(Dispatchers.getIO(),
                    new BsPieDataBuilder(records, homeViewModel, null), this);
            if (pieResult == coroutineSingletons)
                return coroutineSingletons;
            pieLiveData.setValue(pieResult);
            return Unit.INSTANCE;
        }
        // Uses the same non-positive-to-null mapping as the first count; a fallback count of 0
        // ends the run with nothing published.
        Number fallbackNumber = (Integer) ((((Number) fallbackCount).intValue() <= 0 ? 0 : positiveFlag) == 0 ? null : fallbackCount);
        if (fallbackNumber != null) {
            fallbackNumber.intValue();
            long defaultId = RecordIds.ALL.id;
            fallbackModel.getClass();
            // The new updater starts at step 0 with the ALL id. Because it is launched only when
            // that count is positive, it normally takes the direct path instead of falling back
            // again. This run returns without waiting for it.
            BuildersKt.launch(ViewModelKt.getViewModelScope(fallbackModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BsResultUpdater(defaultId, fallbackModel, null));
        }
        return Unit.INSTANCE;
    }

    public BsResultUpdater(long l, BSResultModel bsResultModel,
                           Continuation<? super BsResultUpdater> continuation) {
        super(2, (Continuation) continuation);
        recordId = l;
        model = bsResultModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj,
                                                                      Continuation<?> completion) {
        BsResultUpdater updater = new BsResultUpdater(recordId, model, (Continuation) completion);
        // The receiver scope is kept here so step 0 can read it.
        updater.scope = obj;
        return (Continuation) updater;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BsResultUpdater) (Object) create((CoroutineScope) obj, (Continuation) obj2))
                .invokeSuspend(Unit.INSTANCE);
    }
}
