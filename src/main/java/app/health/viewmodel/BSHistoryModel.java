/*
 * Picks a body-metrics record and exposes its blood-sugar history both as a plain list and as a
 * paged flow feeding the adapter. updateData chooses the record either from an explicit id or from
 * a stored fallback id. It then launches a coroutine in the view-model scope that publishes the
 * record, loads the summary list on the IO dispatcher, builds a cached Pager flow and collects it
 * with NotifyContinuation. selectedPosition and cachedCount are shared with NotifyContinuation,
 * which reads them and resets them after refreshing the adapter.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.BloodSugarDataMember;
import app.base.Navigator;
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
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import android.annotation.SuppressLint;

import androidx.lifecycle.MutableLiveData;

import app.health.member.LoadConditionSummaryCoroutine;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import app.model.BodyMetrics;
import app.model.BsRecord;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;
import androidx.paging.PagingData;
import common.AppContext;
import app.recycler.ItemListAdapter;
import strings.StringDecoder;
import types.RecordIds;
import config.UnitSystem;
import model.ViewModelRef;

import java.util.ArrayList;
import java.util.List;

public final class BSHistoryModel extends Navigator {
    public static final KProperty<Object>[] delegatedProperties;
    public MutableLiveData<BodyMetrics> selectedRecord;
    /**
     * Selection index; NotifyContinuation treats any non-zero value as a reason for a full adapter
     * refresh and then sets it back to 0.
     */
    public int selectedPosition = 0;
    /**
     * Starts as an empty list, so readers never see null before the first load replaces it.
     */
    public List<ViewModelRef> records = new ArrayList();
    public final ItemListAdapter adapter;
    /**
     * Null until a run of updateData with a found record builds it; each later run replaces it
     * with a new cached flow.
     */
    public Flow<PagingData<BsRecord>> pagedRecords;
    /**
     * Last seen value of a stored integer whose default is UnitSystem.DEFAULT.id;
     * NotifyContinuation compares the stored value with this to detect a change.
     */
    public int cachedCount;

    static {
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(BSHistoryModel.class, StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        properties[0] = reference;
        delegatedProperties = properties;
    }

    public BSHistoryModel() {
        // Read once here, so a later mismatch in NotifyContinuation means the stored value changed
        // after this model was created.
        CachedValue<Integer> cachedValue = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), UnitSystem.DEFAULT.id);
        this.cachedCount = cachedValue.getValue().intValue();
        this.selectedRecord = new MutableLiveData<>();
        this.adapter = new ItemListAdapter(this);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateData(Long id, Integer selected) {
        BodyMetrics newValue;
        Unit result = null;
        if (selected != null) {
            this.selectedPosition = selected.intValue();
        }
        if (id != null) {
            long value = id.longValue();
            newValue = UserDataSyncManager.Companion.getInstance().conditions.dao.findById(value);
            result = Unit.INSTANCE;
        } else {
            newValue = null;
        }
        // result is non-null only when an id was given, so a given id whose lookup returns null
        // does not fall back to the stored id.
        if (result == null) {
            // no id given: fall back to the stored one
            CachedValue<Long> cachedValue = CachedValue.create(AppContext.AppContextHolder, StringDecoder.decode(""), RecordIds.UNSET.value);
            newValue = UserDataSyncManager.Companion.getInstance().conditions.dao
                    .findById(((Number) cachedValue.getValue()).longValue());
        }
        // When no record is found, selectedRecord, records and pagedRecords all keep their
        // previous values.
        if (newValue != null) {
            BodyMetrics current = newValue;

            @DebugMetadata(c = "com.health.app.obvalin.viewmodel.BSHistoryModel$updateData$4$1", f = "BSHistoryModel.kt", l = {71,
                    87}, m = "invokeSuspend")
            final class UpdateDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
                public BSHistoryModel target;
                public int label;

                @Override
                public final Object invokeSuspend(Object outcome) {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    int state = label;
                    BSHistoryModel model;
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                throw new IllegalStateException(StringDecoder.decode(""));
                            }
                            ResultKt.throwOnFailure(outcome);
                            return Unit.INSTANCE;
                        }
                        model = target;
                        ResultKt.throwOnFailure(outcome);
                    } else {
                        ResultKt.throwOnFailure(outcome);
                        // Set before switching to IO; setValue must run on the main thread, and
                        // viewModelScope dispatches on the main thread.
                        BSHistoryModel.this.selectedRecord.setValue(current);
                        model = BSHistoryModel.this;
                        BloodSugarDataMember bpDao = UserDataSyncManager.Companion.getInstance().bsRecords;
                        // This one value is the member id for both the summary load here and the
                        // paging source built below.
                        long memberId = current.value;
                        target = model;
                        label = 1;
                        bpDao.getClass();
                        outcome = BuildersKt.withContext(Dispatchers.getIO(),
                                new LoadConditionSummaryCoroutine(memberId, bpDao, null), this);
                        if (outcome == suspended) {
                            return suspended;
                        }
                    }
                    // outcome holds the loaded list, either returned directly or delivered when
                    // the coroutine resumes in state 1.
                    model.records = (List) outcome;
                    BSHistoryModel owner = BSHistoryModel.this;
                    // Pages hold 100 items; cachedIn keeps loaded pages in viewModelScope, so the
                    // cache is dropped when the model is cleared.
                    PagingConfig config = new PagingConfig(100);
                    RecordsLoader loader = new RecordsLoader(current);
                    owner.pagedRecords = CachedPagingDataKt.cachedIn(new Pager<>(config, null, loader).getFlow(),
                            ViewModelKt.getViewModelScope(BSHistoryModel.this));
                    Flow<PagingData<BsRecord>> flow = BSHistoryModel.this.pagedRecords;
                    if (flow != null) {
                        NotifyContinuation collector = new NotifyContinuation(BSHistoryModel.this, null);
                        target = null;
                        label = 2;
                        // collectLatest cancels a running NotifyContinuation when a newer
                        // PagingData arrives; this coroutine stays suspended here for as long as
                        // the flow keeps collecting.
                        if (FlowKt.collectLatest(flow, collector, this) == suspended) {
                            return suspended;
                        }
                    }
                    return Unit.INSTANCE;
                }

                public UpdateDataContinuation(Continuation<? super UpdateDataContinuation> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new UpdateDataContinuation((Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((UpdateDataContinuation) (Object) create((CoroutineScope) scope, (Continuation) completion))
                            .invokeSuspend(Unit.INSTANCE);
                }
            }

            // Launched in viewModelScope, so the load and the collection are cancelled together
            // when the model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UpdateDataContinuation(null));
        }
    }
}
