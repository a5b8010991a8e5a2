package app.health.viewmodel;

import app.obvalin.chart.BMIChartManager;
import app.obvalin.chart.BMIChartSelectionTask;
import java.util.List;
import strings.StringDecoder;

@G.HHk_2(c = "", f = "BMIModel.kt", l = {123}, m = "invokeSuspend")
public final class BmiChartSelectionLoader extends G.F67s_2 implements S6J.g5a5H_2 {

    public int state;

    public final int index;

    public final BPNoteModel owner;

    public final YL4.YwysQ_2 range;

    public BmiChartSelectionLoader(BPNoteModel model, YL4.YwysQ_2 point, int i, Pn.s5Ck_2<? super BmiChartSelectionLoader> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.owner = model;
        this.range = point;
        this.index = i;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) new BmiChartSelectionLoader(this.owner, this.range, this.index, (Pn.s5Ck_2) continuation);
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((BmiChartSelectionLoader) (Object) eqbB(obj, (Pn.s5Ck_2<?>) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }

    @Override
    public final Object jwA(Object obj) {
        qW.H5KSG_2 coroutineSingletons = qW.H5KSG_2.s5Ck;
        int i = this.state;
        if (i == 0) {
            DzRd.zR_2.QFRa(obj);
            BMIChartManager chartManager = this.owner.repository;
            YL4.YwysQ_2 point = this.range;
            int i2 = this.index;
            this.state = 1;
            chartManager.getClass();
            obj = FK.zR_2.zR(FK.hB_2.q6MTj, new BMIChartSelectionTask(point, chartManager, i2, (Pn.s5Ck_2) null), this);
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
            this.owner.chartEntriesLive.Sa9dK(list);
        }
        return VqPWp.YwysQ_2.H5KSG;
    }
}
