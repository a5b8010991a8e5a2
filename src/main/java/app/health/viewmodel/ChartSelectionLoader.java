package app.health.viewmodel;

import app.obvalin.chart.BPChartManager;
import app.obvalin.chart.BPChartSelectionTask;
import java.util.List;
import strings.StringDecoder;

@G.HHk_2(c = "com.health.app.obvalin.viewmodel.TrackerModel$chartBpOnValueSelected$1", f = "TrackerModel.kt", l = {395}, m = "invokeSuspend")
public final class ChartSelectionLoader extends G.F67s_2 implements S6J.g5a5H_2 {

    public int state;

    public final YL4.YwysQ_2 selectedPoint;

    public final ChartViewModel viewModel;

    public final eINMSA.jr_2 request;

    public ChartSelectionLoader(ChartViewModel chartViewModel, YL4.YwysQ_2 point, eINMSA.jr_2 event, Pn.s5Ck_2<? super ChartSelectionLoader> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.viewModel = chartViewModel;
        this.selectedPoint = point;
        this.request = event;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) new ChartSelectionLoader(this.viewModel, this.selectedPoint, this.request, (Pn.s5Ck_2) continuation);
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((ChartSelectionLoader) (Object) eqbB(obj, (Pn.s5Ck_2<?>) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }

    @Override
    public final Object jwA(Object obj) {
        qW.H5KSG_2 coroutineSingletons = qW.H5KSG_2.s5Ck;
        int i = this.state;
        if (i == 0) {
            DzRd.zR_2.QFRa(obj);
            BPChartManager chartManager = this.viewModel.dayAxisFormatter;
            YL4.YwysQ_2 point = this.selectedPoint;
            this.state = 1;
            chartManager.getClass();
            obj = FK.zR_2.zR(FK.hB_2.q6MTj, new BPChartSelectionTask(point, chartManager, (Pn.s5Ck_2) null), this);
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i == 1) {
            DzRd.zR_2.QFRa(obj);
        } else {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        List list = (List) obj;
        if (list != null) {
            this.viewModel.barEntriesLiveData.Sa9dK(list);
        }
        return VqPWp.YwysQ_2.H5KSG;
    }
}
