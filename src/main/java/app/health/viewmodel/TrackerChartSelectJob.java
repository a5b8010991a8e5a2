package app.health.viewmodel;

import java.util.List;

import app.callbacks.Continuation2;
import app.chartdata.ChartHighlight;
import app.continuation.ContinuationImpl;
import app.continuation.DebugMetadata;
import app.coroutines.ConfigHolder;
import app.coroutines.CoroutineLauncher;
import app.coroutines.CoroutineScope;
import app.functions.Function2;
import app.obvalin.chart.ChartSelectedDataset;
import app.obvalin.chart.HeartChartManager;
import app.result.MatchResult;
import app.signals.CoroutineSingletons;
import strings.StringDecoder;
import app.util.AppUtilsKt;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$chartHrOnValueSelected$1", f = "TrackerModel.kt", l = 403, m = "invokeSuspend")
public final class TrackerChartSelectJob extends ContinuationImpl implements Function2 {
    public final TrackerModel trackerModel;
    public final ChartHighlight value;
    public final int position;

    public int label;

    public TrackerChartSelectJob(TrackerModel trackerModel, ChartHighlight chartHighlight, int i, Continuation2<? super TrackerChartSelectJob> continuation) {
        super(2, (Continuation2) continuation);
        this.trackerModel = trackerModel;
        this.value = chartHighlight;
        this.position = i;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        Object result;
        Object result2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i == 0) {
            AppUtilsKt.throwOnFailure(object);

            HeartChartManager healthChartHelper = this.trackerModel.recordAxisFormatter;
            ChartHighlight chartHighlight = this.value;
            int i2 = this.position;

            this.label = 1;
            healthChartHelper.getClass();
            result = CoroutineLauncher.withContext(ConfigHolder.IO, new ChartSelectedDataset(chartHighlight, healthChartHelper, i2, null), this);
            if (result == result2) {
                return result2;
            }
        } else {
            if (i != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            AppUtilsKt.throwOnFailure(object);
            result = object;
        }
        List list = (List) result;
        if (list != null) {
            this.trackerModel.lineEntriesLiveData.Sa9dK(list);
        }
        return MatchResult.INSTANCE;
    }

    @Override
    public final Continuation2<MatchResult> create(Object o, Continuation2<?> continuation) {
        return (Continuation2<MatchResult>) (Continuation2) new TrackerChartSelectJob(trackerModel, value, position, (Continuation2) continuation);
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        return ((TrackerChartSelectJob) (Object) create((CoroutineScope) o, (Continuation2) o1)).invokeSuspend(MatchResult.INSTANCE);
    }

}
