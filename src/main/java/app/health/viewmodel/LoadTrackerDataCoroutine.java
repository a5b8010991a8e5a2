/*
 * Loads tracker chart data for a HeartNoteModel in two suspending steps. It marks the model
 * loaded, has its ChartManager build data sets from the given schedule entries and posts them to
 * chartEntriesLive, then builds pie data on the IO dispatcher and sets it on pieChartData. invoke
 * runs a fresh copy made by create, and each resume re-enters invokeSuspend, which uses stateLabel
 * and the model field to continue.
 */
package app.health.viewmodel;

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

import app.obvalin.chart.ChartManager;
import app.model.ScheduleEntry;
import strings.StringDecoder;

import java.util.List;

/**
 * Coroutine that loads the tracker entries and then the chart data for {@link HeartNoteModel}.
 */
@DebugMetadata(
    c = "com.health.app.obvalin.viewmodel.BPResultModel$loadTrackerData$1",
    f = "BPResultModel.kt",
    l = {105, 107},
    m = "invokeSuspend"
)
public final class LoadTrackerDataCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Holds the ChartManager during the chart build and then the pie LiveData during the pie
    // build, because locals do not survive a suspension.
    public Object model;
    public final HeartNoteModel viewModel;
    // 0 starts the load, 1 resumes after createChartData and 2 resumes after the pie build; other
    // values throw IllegalStateException.
    public int stateLabel;
    public final List<ScheduleEntry> trackerRecords;

    public LoadTrackerDataCoroutine(HeartNoteModel model, List<ScheduleEntry> records, Continuation<? super LoadTrackerDataCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = model;
        this.trackerRecords = records;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new LoadTrackerDataCoroutine(this.viewModel, this.trackerRecords, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((LoadTrackerDataCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int label = stateLabel;
        MutableLiveData raw;
        ChartManager repository;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                // When the pie build resumes, the saved LiveData receives the result once any
                // failure has been rethrown.
                raw = (MutableLiveData) model;
                ResultKt.throwOnFailure(value);
                raw.setValue(value);
                return Unit.INSTANCE;
            }
            repository = (ChartManager) model;
            ResultKt.throwOnFailure(value);
        } else {
            ResultKt.throwOnFailure(value);
            HeartNoteModel viewModel = this.viewModel;
            viewModel.hasLoaded = true;
            repository = viewModel.repository;
            List<ScheduleEntry> records = trackerRecords;
            // Saved before the call so that the label 1 branch can restore the same manager if
            // createChartData suspends.
            model = repository;
            stateLabel = 1;
            value = repository.createChartData(records, this);
            if (value == suspended) {
                return suspended;
            }
        }
        repository.dataSets = (List) value;
        HeartNoteModel viewModel = this.viewModel;
        // postValue hands the list to the main thread asynchronously, whereas the pie result below
        // is applied directly with setValue.
        viewModel.chartEntriesLive.postValue(viewModel.repository.dataSets);
        HomeViewModel homeModel = this.viewModel;
        raw = homeModel.pieChartData;
        model = raw;
        stateLabel = 2;
        // Unlike the BMI loader, this pie builder gets only the view model and not the tracker
        // entries.
        value = BuildersKt.withContext(Dispatchers.getIO(), new CreateBpPieDataContinuation(homeModel, null), this);
        if (value == suspended) {
            return suspended;
        }
        raw.setValue(value);
        return Unit.INSTANCE;
    }
}
