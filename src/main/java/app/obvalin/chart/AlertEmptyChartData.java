package app.obvalin.chart;

import android.graphics.Typeface;

import app.async.CoroutineScope;
import app.chartdata.ChartDataSet2;
import app.chartview.ChartDrawSettings;
import app.chartview.IndexedEntry;
import app.components.ChartAxis;
import app.coroutines.Continuation;
import app.functions.Function2;
import common.AppContext;
import app.internal.DebugMetadata;
import app.internal.SuspendLambda;
import app.intrinsics.CoroutineSingletons;
import app.lang.Unit;
import app.util.ResultKt;

import java.util.ArrayList;

@DebugMetadata(c = "com.health.app.obvalin.viewmodel.manager.HeartCharManager$createAlertEmptyChartData$2",
        f = "HeartCharManager.kt", l = {}, m = "invokeSuspend")
public final class AlertEmptyChartData extends SuspendLambda implements Function2 {
    public final HeartCharManager manager;
    
    public AlertEmptyChartData(HeartCharManager mgr, Continuation<? super AlertEmptyChartData> continuation) {
        super(2, continuation);
        this.manager = mgr;
    }

    @Override 
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new AlertEmptyChartData(manager, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((AlertEmptyChartData) (Object) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < 5; i++) {
            arrayList.add(new IndexedEntry(i, 100.0f));
        }
        ChartDataSet2 chartDataSet2 = new ChartDataSet2(arrayList, "");
        chartDataSet2.mode = ChartAxis.LineMode.DEFAULT;
        chartDataSet2.setValueTextColor(0);
        chartDataSet2.setTextSize(16.0f);
        chartDataSet2.typeface = Typeface.DEFAULT_BOLD;
        chartDataSet2.setDrawSettings(new ChartDrawSettings(true));
        // color resource id
        chartDataSet2.setColor(AppContext.getColor(2131100568));
        chartDataSet2.axisDependency = 0;
        chartDataSet2.drawValues = true;
        chartDataSet2.highlightEnabled = false;
        ArrayList<ChartDataSet2> arrayList2 = new ArrayList<>();
        if (!arrayList.isEmpty()) {
            arrayList2.add(chartDataSet2);
        }
        this.manager.chartDatasets = arrayList2;
        return arrayList2;
    }
}
