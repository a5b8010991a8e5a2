/*
 * Runs four loads in a fixed order and publishes each result. The BP summary loads on IO into
 * `selectedMood`, then the history records load on IO into `chartItems`. Next,
 * `labelFormatter.createChartData` produces data sets posted to `summaryItems`, and finally the
 * pie data set is built on IO into `pieChartData`. `label` records which step (1–4) suspended, and
 * `pending` holds that step's target so the resumed call can deliver `obj`. The labeled blocks let
 * a resumed call break out to the code that follows its step.
 */
package app.health.viewmodel;
import app.obvalin.chart.ChartManager;

import app.obvalin.chart.ChartManager;

import androidx.lifecycle.MutableLiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import stats.ChartData;
import app.model.ScheduleEntry;
import strings.StringDecoder;

import java.util.List;

/**
 * Loads the tracker data step by step and publishes each result to its LiveData.
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPModel$loadTrackerData$1", f = "BPModel.kt", l = {77, 78, 80, 82}, m = "invokeSuspend")
public final class LoadTrackerDataContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the LiveData, or the `ChartManager` for step 3, that receives the result of the step
    // currently suspended.
    public Object pending;
    public int label;
    public final MoodStatsViewModel model;
    public final List<ScheduleEntry> records;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        MutableLiveData pieTarget;
        ChartManager moodLabelFormatter;
        // Breaking out of `formatStep` continues with the data-set result of step 3; breaking out
        // of `chartStep` continues with the chart result of step 2.
        formatStep: {
            MutableLiveData chartTarget;
            chartStep: {
                MutableLiveData moodTarget;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                // Label 4: the pie data set has arrived, which is the final step.
                                if (i != 4) {
                                    throw new IllegalStateException(StringDecoder.decode(""));
                                }
                                pieTarget = (MutableLiveData) this.pending;
                                ResultKt.throwOnFailure(obj);
                                pieTarget.setValue(obj);
                                return Unit.INSTANCE;
                            }
                            // Label 3: the result of `createChartData` has arrived.
                            moodLabelFormatter = (ChartManager) this.pending;
                            ResultKt.throwOnFailure(obj);
                            break formatStep;
                        }
                        // Label 2: the history records have arrived.
                        chartTarget = (MutableLiveData) this.pending;
                        ResultKt.throwOnFailure(obj);
                        break chartStep;
                    }
                    // Label 1: the summary has arrived; execution falls through to publish it and
                    // start step 2.
                    moodTarget = (MutableLiveData) this.pending;
                    ResultKt.throwOnFailure(obj);
                } else {
                    ResultKt.throwOnFailure(obj);
                    MoodStatsViewModel statsModel = this.model;
                    // `dataLoaded` is set at the start, before any result is published.
                    statsModel.dataLoaded = true;
                    moodTarget = statsModel.selectedMood;
                    ChartData bpValue = statsModel.moodState.getValue();
                    // When `moodState` holds no value, the summary is built from
                    // `ChartData.DEFAULT`.
                    ChartData chartData = bpValue == null ? ChartData.DEFAULT : bpValue;
                    // The target is saved before suspending, because the locals are lost when
                    // `invokeSuspend` returns the marker.
                    this.pending = moodTarget;
                    this.label = 1;
                    obj = BuildersKt.withContext(Dispatchers.getIO(), new BpSummaryDataLoader(chartData, null), this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                // The direct `setValue` calls require this coroutine to be started on the main
                // thread; `withContext` returns to the caller's dispatcher before them.
                moodTarget.setValue(obj);
                chartTarget = this.model.chartItems;
                List<ScheduleEntry> list = this.records;
                this.pending = chartTarget;
                this.label = 2;
                obj = BuildersKt.withContext(Dispatchers.getIO(), new BpHistoryRecordsBuilder(list, null), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            chartTarget.setValue(obj);
            moodLabelFormatter = this.model.labelFormatter;
            List<ScheduleEntry> list = this.records;
            this.pending = moodLabelFormatter;
            this.label = 3;
            obj = moodLabelFormatter.createChartData(list, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // The data sets are stored on the formatter, and that same list is what gets posted.
        moodLabelFormatter.dataSets = (List) obj;
        MoodStatsViewModel viewModel = this.model;
        viewModel.summaryItems.postValue(viewModel.labelFormatter.dataSets);
        // The model is also a `HomeViewModel`, whose `pieChartData` and `recordCount` the pie step
        // fills.
        HomeViewModel homeModel = this.model;
        pieTarget = homeModel.pieChartData;
        this.pending = pieTarget;
        this.label = 4;
        obj = BuildersKt.withContext(Dispatchers.getIO(), new CreateBpPieDataContinuation(homeModel, null), this);
        if (obj == coroutineSingletons) {
            return coroutineSingletons;
        }
        pieTarget.setValue(obj);
        return Unit.INSTANCE;
    }

    public LoadTrackerDataContinuation(MoodStatsViewModel moodStatsViewModel, List<ScheduleEntry> list, Continuation<? super LoadTrackerDataContinuation> continuation2) {
        super(2, (Continuation) continuation2);
        this.model = moodStatsViewModel;
        this.records = list;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation2) {
        // A new instance per launch, sharing the same model and records list.
        return (Continuation<Unit>) (Continuation) new LoadTrackerDataContinuation(this.model, this.records, (Continuation) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTrackerDataContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
