package app.obvalin.chart;

import chartentry.IndexedBpEntry;

import java.util.List;

@G.HHk_2(c = "com.health.app.obvalin.viewmodel.manager.BPChartManager$createChartSelectedDataset$2", f = "BPChartManager.kt", l = {}, m = "invokeSuspend")
public final class BPChartSelectionTask extends G.F67s_2 implements S6J.g5a5H_2 {
    public final YL4.YwysQ_2 highlight;
    public Object scope;
    public final ChartManager manager;

    public BPChartSelectionTask(YL4.YwysQ_2 highlight, ChartManager manager, Pn.s5Ck_2<? super BPChartSelectionTask> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.highlight = highlight;
        this.manager = manager;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        BPChartSelectionTask bPChartSelectionTask = new BPChartSelectionTask(this.highlight, this.manager, (Pn.s5Ck_2) continuation);
        bPChartSelectionTask.scope = obj;
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) bPChartSelectionTask;
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((BPChartSelectionTask) (Object) eqbB(obj, (Pn.s5Ck_2) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }

    @Override
    public final Object jwA(Object obj) {
        DzRd.zR_2.QFRa(obj);
        YL4.YwysQ_2 chartHighlight = this.highlight;
        if (chartHighlight != null) {
            float x = chartHighlight.s5Ck();
            for (YL4.FuIu_2 bpChartDataSet : this.manager.dataSets) {
                for (YL4.bO bpChartEntry : bpChartDataSet.g5a5H) {
                    if (bpChartEntry instanceof IndexedBpEntry) {
                        ((IndexedBpEntry) bpChartEntry).highlighted = ((IndexedBpEntry) bpChartEntry).zR == x;
                    }
                }
            }
            List<YL4.FuIu_2> list = this.manager.dataSets;
            if (list != null) {
                return list;
            }
        }
        return null;
    }
}
