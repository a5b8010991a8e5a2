package app.obvalin.chart;

import chartentry.IndexedEntry;

import java.util.List;

@G.HHk_2(c = "com.health.app.obvalin.viewmodel.manager.BMICharManager$createChartSelectedDataset$2", f = "BMICharManager.kt", l = {}, m = "invokeSuspend")
public final class BMIChartSelectionTask extends G.F67s_2 implements S6J.g5a5H_2 {
    public final YL4.YwysQ_2 highlight;
    public final int selectedIndex;
    public Object scope;

    public final BMIChartManager manager;

    public BMIChartSelectionTask(YL4.YwysQ_2 highlight, BMIChartManager manager, int selectedIndex, Pn.s5Ck_2<? super BMIChartSelectionTask> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.highlight = highlight;
        this.manager = manager;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        BMIChartSelectionTask bMIChartSelectionTask = new BMIChartSelectionTask(this.highlight, this.manager, this.selectedIndex, (Pn.s5Ck_2) continuation);
        bMIChartSelectionTask.scope = obj;
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) bMIChartSelectionTask;
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((BMIChartSelectionTask) (Object) eqbB(obj, (Pn.s5Ck_2) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }

    @Override
    public final Object jwA(Object obj) {
        DzRd.zR_2.QFRa(obj);
        YL4.YwysQ_2 chartHighlight = this.highlight;
        List<YL4.q6MTj_2> list;
        if (chartHighlight != null) {
            float x = chartHighlight.s5Ck();
            for (YL4.q6MTj_2 chartDataSet : this.manager.chartDataSets) {
                for (YL4.jr_2 chartEntry : chartDataSet.g5a5H) {
                    if (chartEntry instanceof IndexedEntry) {
                        ((IndexedEntry) chartEntry).highlighted = ((IndexedEntry) chartEntry).zR == x;
                    }
                }
            }
            list = this.manager.chartDataSets;
            if (list != null) {
                return list;
            }
        }
        // without a highlight, the 1-based selected index picks the point
        int i = this.selectedIndex;
        if (i != 0) {
            for (YL4.q6MTj_2 chartDataSet2 : this.manager.chartDataSets) {
                for (YL4.jr_2 chartEntry2 : chartDataSet2.g5a5H) {
                    if (chartEntry2 instanceof IndexedEntry) {
                        ((IndexedEntry) chartEntry2).highlighted = ((IndexedEntry) chartEntry2).zR == i - 1;
                    }
                }
            }
            list = this.manager.chartDataSets;
        } else {
            list = null;
        }
        return list;
    }
}
