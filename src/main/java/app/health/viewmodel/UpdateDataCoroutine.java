package app.health.viewmodel;

import app.obvalin.chart.HeartChartManager;
import data.DataManager;
import format.DateFormatter;
import model.Period;
import repository.AverageRateTask;
import repository.CurrentRateTask;
import repository.HeartRateRepository;
import repository.PeakRateTask;
import repository.WeeklyDataTask;
import strings.StringDecoder;

import java.util.List;

@G.HHk_2(c = "com.health.app.obvalin.viewmodel.HeartTrackerModel$updateData$1", f = "HeartTrackerModel.kt", l = {92, 104, 107, 110, 115, 117, 118, 123, 126}, m = "invokeSuspend")
public final class UpdateDataCoroutine extends G.F67s_2 implements S6J.g5a5H_2 {
    public int I$0;
    public Object L$0;
    public HeartTrackerModel L$1;
    public androidx.lifecycle.Raw_2 L$2;
    public int label;
    public final HeartTrackerModel p$;
    public final int selectedIndex;

    public UpdateDataCoroutine(int selectedIndex, HeartTrackerModel viewModel, Pn.s5Ck_2<? super UpdateDataCoroutine> completion) {
        super(2, (Pn.s5Ck_2) completion);
        this.selectedIndex = selectedIndex;
        this.p$ = viewModel;
    }

    @Override
    public final Pn.s5Ck_2 eqbB(Object p0, Pn.s5Ck_2<?> p1) {
        HeartTrackerModel viewModel = this.p$;
        UpdateDataCoroutine identity = new UpdateDataCoroutine(selectedIndex, viewModel, (Pn.s5Ck_2) p1);
        identity.L$0 = p0;
        return identity;
    }

    @Override
    public final Object fo5ST4(Object scope, Object continuation) {
        UpdateDataCoroutine coroutine = (UpdateDataCoroutine) eqbB((FK.Lvqc3_2) scope, (Pn.s5Ck_2) continuation);
        return coroutine.jwA(VqPWp.YwysQ_2.H5KSG);
    }

    // State machine: each label is one suspension point, resuming continues with the step after it.
    @Override
    public final Object jwA(Object value) {
        qW.H5KSG_2 suspended = qW.H5KSG_2.s5Ck;
        int state = this.label;
        HeartTrackerModel model;
        done: {
            androidx.lifecycle.Raw_2 target;
            FK.Lvqc3_2 scope;
            recordsLoaded: {
                int selected;
                segmentsBuilt: {
                    androidx.lifecycle.Raw_2 weeklyTarget;
                    weeklyLoaded: {
                        androidx.lifecycle.Raw_2 peakTarget;
                        peakLoaded: {
                            androidx.lifecycle.Raw_2 averageTarget;
                            averageLoaded: {
                                androidx.lifecycle.Raw_2 currentTarget;
                                currentLoaded: {
                                    switch (state) {
                                        case 0: {
                                            DzRd.zR_2.QFRa(value);
                                            scope = (FK.Lvqc3_2) L$0;
                                            DataManager.Companion.getClass();
                                            HeartRateRepository db = DataManager.InstanceHolder.get().heartRepository;
                                            int index = selectedIndex;
                                            L$0 = scope;
                                            label = 1;
                                            value = db.getCount(index, this);
                                            if (value == suspended) {
                                                return suspended;
                                            }
                                            break;
                                        }
                                        case 1:
                                            scope = (FK.Lvqc3_2) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break;
                                        case 2:
                                            selected = I$0;
                                            currentTarget = L$2;
                                            model = L$1;
                                            scope = (FK.Lvqc3_2) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break currentLoaded;
                                        case 3:
                                            selected = I$0;
                                            averageTarget = L$2;
                                            model = L$1;
                                            scope = (FK.Lvqc3_2) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break averageLoaded;
                                        case 4:
                                            selected = I$0;
                                            peakTarget = L$2;
                                            model = L$1;
                                            scope = (FK.Lvqc3_2) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break peakLoaded;
                                        case 5:
                                            selected = I$0;
                                            weeklyTarget = L$2;
                                            model = L$1;
                                            scope = (FK.Lvqc3_2) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break weeklyLoaded;
                                        case 6:
                                            selected = I$0;
                                            model = L$1;
                                            scope = (FK.Lvqc3_2) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break segmentsBuilt;
                                        case 7:
                                            model = L$1;
                                            scope = (FK.Lvqc3_2) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break recordsLoaded;
                                        case 8: {
                                            target = L$2;
                                            DzRd.zR_2.QFRa(value);
                                            target.Sa9dK(value);
                                            return VqPWp.YwysQ_2.H5KSG;
                                        }
                                        case 9:
                                            model = (HeartTrackerModel) L$0;
                                            DzRd.zR_2.QFRa(value);
                                            break done;
                                        default:
                                            throw new IllegalStateException(StringDecoder.decode(""));
                                    }
                                    model = p$;
                                    selected = selectedIndex;
                                    int count = ((Number) value).intValue();
                                    model.lastValue.Sa9dK(new Integer(count));
                                    Number validCount = new Integer(count);
                                    if (validCount.intValue() <= 0) {
                                        validCount = null;
                                    }
                                    if (validCount == null) {
                                        // Nothing recorded for this index: check the default one instead.
                                        DataManager.Companion.getClass();
                                        HeartRateRepository db = DataManager.InstanceHolder.get().heartRepository;
                                        int defaultIndex = Period.DEFAULT.value;
                                        L$0 = model;
                                        L$1 = null;
                                        L$2 = null;
                                        label = 9;
                                        value = db.getCount(defaultIndex, this);
                                        if (value == suspended) {
                                            return suspended;
                                        }
                                        break done;
                                    }
                                    if (selected != ((Number) model.selectedPosition.getValue()).intValue()) {
                                        model.selectedPosition.setValue(selected);
                                    }
                                    currentTarget = model.currentHeartRate;
                                    DataManager.Companion.getClass();
                                    HeartRateRepository db = DataManager.InstanceHolder.get().heartRepository;
                                    L$0 = scope;
                                    L$1 = model;
                                    L$2 = currentTarget;
                                    I$0 = selected;
                                    label = 2;
                                    value = FK.zR_2.zR(FK.hB_2.q6MTj, new CurrentRateTask(selected, db, null), this);
                                    if (value == suspended) {
                                        return suspended;
                                    }
                                }
                                currentTarget.Sa9dK(value);
                                averageTarget = model.averageHeartRate;
                                DataManager.Companion.getClass();
                                HeartRateRepository db = DataManager.InstanceHolder.get().heartRepository;
                                L$0 = scope;
                                L$1 = model;
                                L$2 = averageTarget;
                                I$0 = selected;
                                label = 3;
                                value = FK.zR_2.zR(FK.hB_2.q6MTj, new AverageRateTask(selected, db, null), this);
                                if (value == suspended) {
                                    return suspended;
                                }
                            }
                            averageTarget.Sa9dK(value);
                            peakTarget = model.peakHeartRate;
                            DataManager.Companion.getClass();
                            HeartRateRepository db = DataManager.InstanceHolder.get().heartRepository;
                            L$0 = scope;
                            L$1 = model;
                            L$2 = peakTarget;
                            I$0 = selected;
                            label = 4;
                            value = FK.zR_2.zR(FK.hB_2.q6MTj, new PeakRateTask(selected, db, null), this);
                            if (value == suspended) {
                                return suspended;
                            }
                        }
                        peakTarget.Sa9dK(value);
                        model.dateLabel.Sa9dK(DateFormatter.formatPeriod(selected));
                        weeklyTarget = model.weeklyData;
                        DataManager.Companion.getClass();
                        HeartRateRepository db = DataManager.InstanceHolder.get().heartRepository;
                        L$0 = scope;
                        L$1 = model;
                        L$2 = weeklyTarget;
                        I$0 = selected;
                        label = 5;
                        value = FK.zR_2.zR(FK.hB_2.q6MTj, new WeeklyDataTask(selected, db, 3, null), this);
                        if (value == suspended) {
                            return suspended;
                        }
                    }
                    weeklyTarget.Sa9dK(value);
                    L$0 = scope;
                    L$1 = model;
                    L$2 = null;
                    I$0 = selected;
                    label = 6;
                    if (HeartTrackerModel.buildSegments(selected, model, this) == suspended) {
                        return suspended;
                    }
                }
                DataManager.Companion.getClass();
                HeartRateRepository db = DataManager.InstanceHolder.get().heartRepository;
                L$0 = scope;
                L$1 = model;
                label = 7;
                value = db.getRecords(selected, this);
                if (value == suspended) {
                    return suspended;
                }
            }
            List list = (List) value;
            model.chartData.Sa9dK(list);
            model.dataLoaded = true;
            target = model.chartEntries;
            HeartChartManager chartManager = model.chartFormatter;
            L$0 = scope;
            L$1 = model;
            L$2 = target;
            label = 8;
            value = chartManager.buildEntries(list, this);
            if (value == suspended) {
                return suspended;
            }
            target.Sa9dK(value);
            return VqPWp.YwysQ_2.H5KSG;
        }
        Number fallbackCount = ((Number) value).intValue() > 0 ? (Integer) value : null;
        if (fallbackCount != null) {
            model.updateData(Period.DEFAULT.value);
        }
        return VqPWp.YwysQ_2.H5KSG;
    }
}
