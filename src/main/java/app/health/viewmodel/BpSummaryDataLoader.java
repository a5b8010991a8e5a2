package app.health.viewmodel;

import app.model.ScheduleEntry;
import bp.BpModule;
import stats.ChartData;
import stats.StatsData;
import sync.UserDataSyncManager;

/**
 * 血壓摘要資料載入協程
 *
 * 依指定的摘要類型計算血壓統計摘要，
 * 完成後由呼叫端更新 UI 狀態
 */
@G.HHk_2(c = "com.health.app.obvalin.viewmodel.BPModel$loadSummaryData$2", f = "BPModel.kt", l = {}, m = "invokeSuspend")
public final class BpSummaryDataLoader extends G.F67s_2 implements S6J.g5a5H_2 {

    /** 要查詢的摘要類型 */
    public final ChartData type;

    public BpSummaryDataLoader(ChartData chartData, Pn.s5Ck_2<? super BpSummaryDataLoader> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.type = chartData;
    }

    @Override
    public final Object jwA(Object obj) {
        qW.H5KSG_2 coroutineSingletons = qW.H5KSG_2.s5Ck;
        DzRd.zR_2.QFRa(obj);

        // 從 BpModule 取得統計資料組件
        BpModule bpModule = UserDataSyncManager.Holder.getInstance().bpModule;

        ChartData chartData = this.type;
        bpModule.getClass();
        float systolic;
        float diastolic;
        float pulse;
        switch (chartData.ordinal()) {
            case 0:
                // 最近 24 小時的統計
                long currentTimeMillis = System.currentTimeMillis();
                systolic = bpModule.stats.averageSystolic(currentTimeMillis - 86400000, currentTimeMillis);
                long currentTimeMillis2 = System.currentTimeMillis();
                diastolic = bpModule.stats.averageDiastolic(currentTimeMillis2 - 86400000, currentTimeMillis2);
                long currentTimeMillis3 = System.currentTimeMillis();
                pulse = bpModule.stats.averagePulse(currentTimeMillis3 - 86400000, currentTimeMillis3);
                break;
            case 1:
                systolic = bpModule.stats.maxSystolic();
                diastolic = bpModule.stats.maxDiastolic();
                pulse = bpModule.stats.maxPulse();
                break;
            case 2:
                ScheduleEntry entry = bpModule.stats.lastRecord();
                if (entry != null) {
                    systolic = entry.day;
                    diastolic = entry.hour;
                    pulse = entry.minute;
                } else {
                    systolic = 0.0f;
                    diastolic = 0.0f;
                    pulse = 0.0f;
                }
                break;
            case 3:
                systolic = bpModule.stats.latestSystolic();
                diastolic = bpModule.stats.latestDiastolic();
                pulse = bpModule.stats.latestPulse();
                break;
            case 4:
                systolic = bpModule.stats.minSystolic();
                diastolic = bpModule.stats.minDiastolic();
                pulse = bpModule.stats.minPulse();
                break;
            default:
                // 其他類型：使用預設值 0
                systolic = 0.0f;
                diastolic = 0.0f;
                pulse = 0.0f;
                break;
        }

        return new StatsData(
            BpModule.format(systolic),
            BpModule.format(diastolic),
            BpModule.format(pulse)
        );
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) new BpSummaryDataLoader(this.type, (Pn.s5Ck_2) continuation);
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((BpSummaryDataLoader) (Object) eqbB(obj, (Pn.s5Ck_2<?>) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }
}
