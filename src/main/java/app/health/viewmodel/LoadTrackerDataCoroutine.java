package app.health.viewmodel;

import app.async.ConfigHolder;
import app.async.CoroutineLauncher;
import app.async.CoroutineScope;
import app.async.continuation.Continuation2;
import app.async.internal.ContinuationImpl;
import app.async.internal.DebugMetadata;
import app.async.intrinsics.CoroutineSingletons;
import app.functions.Function2;
import app.obvalin.chart.ChartManager;
import app.lang.MatchResult;
import app.model.ScheduleEntry;
import strings.StringDecoder;
import app.util.AppUtilsKt;

import java.util.List;

/**
 * Coroutine that loads the tracker entries and then the chart data for {@link ChartViewModel}.
 */
@DebugMetadata(
    c = "com.health.app.obvalin.viewmodel.BPResultModel$loadTrackerData$1",
    f = "BPResultModel.kt",
    l = {105, 107},
    m = "invokeSuspend"
)
public final class LoadTrackerDataCoroutine extends ContinuationImpl implements Function2 {
    public Object model;
    public final ChartViewModel viewModel;
    public int stateLabel;
    public final List<ScheduleEntry> trackerRecords;

    public LoadTrackerDataCoroutine(ChartViewModel model, List<ScheduleEntry> records, Continuation2<? super LoadTrackerDataCoroutine> completion) {
        super(2, (Continuation2) completion);
        this.viewModel = model;
        this.trackerRecords = records;
    }

    @Override
    public final Continuation2<MatchResult> create(Object value, Continuation2<?> completion) {
        return (Continuation2<MatchResult>) (Continuation2) new LoadTrackerDataCoroutine(this.viewModel, this.trackerRecords, (Continuation2) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object completion) {
        return ((LoadTrackerDataCoroutine) (Object) create((CoroutineScope) coroutineScope, (Continuation2) completion)).invokeSuspend(MatchResult.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.SUSPENDED;
        int label = stateLabel;
        androidx.lifecycle.Raw_2 raw;
        ChartManager repository;
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
                raw = (androidx.lifecycle.Raw_2) model;
                AppUtilsKt.throwOnFailure(value);
                raw.Sa9dK(value);
                return MatchResult.INSTANCE;
            }
            repository = (ChartManager) model;
            AppUtilsKt.throwOnFailure(value);
        } else {
            AppUtilsKt.throwOnFailure(value);
            ChartViewModel viewModel = this.viewModel;
            viewModel.hasLoaded = true;
            repository = viewModel.repository;
            List<ScheduleEntry> records = trackerRecords;
            model = repository;
            stateLabel = 1;
            value = repository.loadEntries(records, this);
            if (value == suspended) {
                return suspended;
            }
        }
        repository.entries = (List) value;
        ChartViewModel viewModel = this.viewModel;
        viewModel.chartEntriesLive.FuIu(viewModel.repository.entries);
        HomeViewModel homeModel = this.viewModel;
        raw = homeModel.chartResult;
        model = raw;
        stateLabel = 2;
        value = CoroutineLauncher.withContext(ConfigHolder.background, new CreateBpPieDataContinuation(homeModel, null), this);
        if (value == suspended) {
            return suspended;
        }
        raw.Sa9dK(value);
        return MatchResult.INSTANCE;
    }
}
