/*
 * Computes a blood pressure summary (systolic, diastolic and pulse) for one ChartData type by
 * querying the dao of the shared BpModule, and returns it as a StatsData of rounded strings. It
 * never suspends. BpUpdateDataTask runs it through withContext on the IO dispatcher, so the dao
 * queries stay off the caller's thread.
 */
package app.health.viewmodel;
import sync.UserDataSyncManager;
import app.health.member.BpModule;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.ScheduleEntry;
import stats.ChartData;
import app.ui.state.StatsData;

/**
 * 血壓摘要資料載入協程
 *
 * 依指定的摘要類型計算血壓統計摘要，
 * 完成後由呼叫端更新 UI 狀態
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPModel$loadSummaryData$2", f = "BPModel.kt", l = {}, m = "invokeSuspend")
public final class BpSummaryDataLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 要查詢的摘要類型 */
    public final ChartData type;

    public BpSummaryDataLoader(ChartData chartData, Continuation<? super BpSummaryDataLoader> continuation) {
        super(2, (Continuation) continuation);
        this.type = chartData;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // 從 BpModule 取得統計資料組件
        BpModule bpModule = UserDataSyncManager.Companion.getInstance().bpRecords;

        ChartData chartData = this.type;
        bpModule.getClass();
        float systolic;
        float diastolic;
        float pulse;
        // The branch is chosen by the enum's position. Reordering the ChartData constants
        // therefore changes which statistic is computed, and any position above 4 yields zeros.
        switch (chartData.ordinal()) {
            case 0:
                // 最近 24 小時的統計
                long currentTimeMillis = System.currentTimeMillis();
                // 86400000 ms is 24 hours. The clock is read again before each average, so the
                // three windows can end a few milliseconds apart.
                systolic = bpModule.dao.averageSystolic(currentTimeMillis - 86400000, currentTimeMillis);
                long currentTimeMillis2 = System.currentTimeMillis();
                diastolic = bpModule.dao.averageDiastolic(currentTimeMillis2 - 86400000, currentTimeMillis2);
                long currentTimeMillis3 = System.currentTimeMillis();
                pulse = bpModule.dao.averagePulse(currentTimeMillis3 - 86400000, currentTimeMillis3);
                break;
            case 1:
                // Three separate dao queries. Unlike case 2, these values are not read together
                // from a single record object.
                systolic = bpModule.dao.maxSystolic();
                diastolic = bpModule.dao.maxDiastolic();
                pulse = bpModule.dao.maxPulse();
                break;
            case 2:
                // This case reads all three values from one record. When there is no record, every
                // value falls back to 0.
                ScheduleEntry entry = bpModule.dao.lastRecord();
                if (entry != null) {
                    systolic = entry.systolic;
                    diastolic = entry.diastolic;
                    pulse = entry.pulse;
                } else {
                    systolic = 0.0f;
                    diastolic = 0.0f;
                    pulse = 0.0f;
                }
                break;
            case 3:
                systolic = bpModule.dao.latestSystolic();
                diastolic = bpModule.dao.latestDiastolic();
                pulse = bpModule.dao.latestPulse();
                break;
            case 4:
                systolic = bpModule.dao.minSystolic();
                diastolic = bpModule.dao.minDiastolic();
                pulse = bpModule.dao.minPulse();
                break;
            default:
                // 其他類型：使用預設值 0
                systolic = 0.0f;
                diastolic = 0.0f;
                pulse = 0.0f;
                break;
        }

        // Math.round on a float gives an int, so 120.5f becomes "121" and 79.4f becomes "79". Each
        // fallback 0.0f shows as "0".
        return new StatsData(
            String.valueOf(Math.round(systolic)),
            String.valueOf(Math.round(diastolic)),
            String.valueOf(Math.round(pulse))
        );
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BpSummaryDataLoader(this.type, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BpSummaryDataLoader) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
