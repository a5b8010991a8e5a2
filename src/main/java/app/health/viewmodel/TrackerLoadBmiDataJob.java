/*
 * Builds chart data for a list of body-profile records in one resumable step. It marks the model
 * as loading and asks the model's BMIChartManager to create chart data sets from the records. It
 * then stores those sets on that manager and posts them to scatterEntriesLiveData. The manager is
 * kept in the repository field so the resumed step (label 1) can finish with the same instance.
 */
package app.health.viewmodel;
import app.model.BodyProfile;
import app.obvalin.chart.BMIChartManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import strings.StringDecoder;

import java.util.List;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.TrackerModel$loadBmiTrackerData$1", f = "TrackerModel.kt", l = 295, m = "invokeSuspend")
public final class TrackerLoadBmiDataJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChartViewModel trackerModel;
    public final List<BodyProfile> records;
    public BMIChartManager repository;
    public int label;

    public TrackerLoadBmiDataJob(ChartViewModel trackerModel, List<BodyProfile> records, Continuation<? super TrackerLoadBmiDataJob> continuation) {
        super(2, (Continuation) continuation);
        this.trackerModel = trackerModel;
        this.records = records;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((TrackerLoadBmiDataJob) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new TrackerLoadBmiDataJob(trackerModel, records, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = label;
        BMIChartManager dataSource;
        if (i != 0) {
            if (i == 1) {
                dataSource = repository;
                ResultKt.throwOnFailure(obj);
            } else {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
        } else {
            ResultKt.throwOnFailure(obj);
            ChartViewModel model = trackerModel;
            model.isLoading = true;
            dataSource = model.pulseAxisFormatter;
            List<BodyProfile> list = records;
            repository = dataSource;
            label = 1;
            // createChartData may suspend; label 1 and the repository field are already set, so
            // the resumed step stores the result on the same manager.
            obj = dataSource.createChartData(list, this);
            if (obj == suspended) {
                return suspended;
            }
        }
        // The result is cached on the manager before publishing, and the published value is read
        // back from model.pulseAxisFormatter.
        dataSource.chartDataSets = (List) obj;
        ChartViewModel model2 = trackerModel;
        // postValue, unlike setValue, can be called from any thread, so the publish does not
        // depend on the dispatcher this step resumed on.
        model2.scatterEntriesLiveData.postValue(model2.pulseAxisFormatter.chartDataSets);
        return Unit.INSTANCE;
    }
}
