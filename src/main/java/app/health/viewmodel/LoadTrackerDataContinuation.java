package app.health.viewmodel;

import app.bp.ChartData;
import app.continuation.Continuation2;
import app.coroutines.ContinuationImpl;
import app.coroutines.DebugMetadata;
import app.formatter.MoodLabelFormatter;
import app.functions.Function2;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.model.ScheduleEntry;
import app.scope.ConfigHolder;
import app.scope.CoroutineLauncher;
import app.scope.CoroutineScope;
import strings.StringDecoder;
import app.util.AppUtilsKt;

import java.util.List;

/**
 * Loads the tracker data step by step and publishes each result to its LiveData.
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPModel$loadTrackerData$1", f = "BPModel.kt", l = {77, 78, 80, 82}, m = "invokeSuspend")
public final class LoadTrackerDataContinuation extends ContinuationImpl implements Function2 {
    public Object pending;
    public int label;
    public final MoodStatsViewModel model;
    public final List<ScheduleEntry> records;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        androidx.lifecycle.Raw_2 pieTarget;
        MoodLabelFormatter moodLabelFormatter;
        formatStep: {
            androidx.lifecycle.Raw_2 chartTarget;
            chartStep: {
                androidx.lifecycle.Raw_2 moodTarget;
                if (i != 0) {
                    if (i != 1) {
                        if (i != 2) {
                            if (i != 3) {
                                if (i != 4) {
                                    throw new IllegalStateException(StringDecoder.decode(""));
                                }
                                pieTarget = (androidx.lifecycle.Raw_2) this.pending;
                                AppUtilsKt.throwOnFailure(obj);
                                pieTarget.Sa9dK(obj);
                                return Unit.INSTANCE;
                            }
                            moodLabelFormatter = (MoodLabelFormatter) this.pending;
                            AppUtilsKt.throwOnFailure(obj);
                            break formatStep;
                        }
                        chartTarget = (androidx.lifecycle.Raw_2) this.pending;
                        AppUtilsKt.throwOnFailure(obj);
                        break chartStep;
                    }
                    moodTarget = (androidx.lifecycle.Raw_2) this.pending;
                    AppUtilsKt.throwOnFailure(obj);
                } else {
                    AppUtilsKt.throwOnFailure(obj);
                    MoodStatsViewModel statsModel = this.model;
                    statsModel.trackerLoaded = true;
                    moodTarget = statsModel.selectedMood;
                    ChartData bpValue = statsModel.moodState.current();
                    ChartData chartData = bpValue == null ? ChartData.DEFAULT : bpValue;
                    this.pending = moodTarget;
                    this.label = 1;
                    obj = CoroutineLauncher.runOn(ConfigHolder.dispatcher, new BpStatsOverviewContinuation(chartData, null), this);
                    if (obj == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                moodTarget.Sa9dK(obj);
                chartTarget = this.model.chartItems;
                List<ScheduleEntry> list = this.records;
                this.pending = chartTarget;
                this.label = 2;
                obj = CoroutineLauncher.runOn(ConfigHolder.dispatcher, new BpBubbleDataContinuation(list, null), this);
                if (obj == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            chartTarget.Sa9dK(obj);
            moodLabelFormatter = this.model.labelFormatter;
            List<ScheduleEntry> list = this.records;
            this.pending = moodLabelFormatter;
            this.label = 3;
            obj = moodLabelFormatter.createChartData(list, this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        moodLabelFormatter.dataSets = (List) obj;
        MoodStatsViewModel viewModel = this.model;
        viewModel.summaryItems.FuIu(viewModel.labelFormatter.dataSets);
        HomeViewModel homeModel = this.model;
        pieTarget = homeModel.pieData;
        this.pending = pieTarget;
        this.label = 4;
        obj = CoroutineLauncher.runOn(ConfigHolder.dispatcher, new CreateBpPieDataContinuation(homeModel, null), this);
        if (obj == coroutineSingletons) {
            return coroutineSingletons;
        }
        pieTarget.Sa9dK(obj);
        return Unit.INSTANCE;
    }

    public LoadTrackerDataContinuation(MoodStatsViewModel moodStatsViewModel, List<ScheduleEntry> list, Continuation2<? super LoadTrackerDataContinuation> continuation2) {
        super(2, (Continuation2) continuation2);
        this.model = moodStatsViewModel;
        this.records = list;
    }

    @Override
    public final Continuation2<Unit> create(Object obj, Continuation2<?> continuation2) {
        return (Continuation2<Unit>) (Continuation2) new LoadTrackerDataContinuation(this.model, this.records, (Continuation2) continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoadTrackerDataContinuation) (Object) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
