package app.health.viewmodel;

import app.model.ScheduleEntry;
import java.util.ArrayList;
import java.util.List;

/**
 * 血壓歷史量測紀錄建構協程
 *
 * 將 ScheduleEntry 列表轉換為顯示用的歷史資料列表，
 * 從最後一筆往前取最多 3 筆記錄，若總筆數大於 3 則額外新增一筆空白項目
 */
@G.HHk_2(c = "com.health.app.obvalin.viewmodel.BPModel$createHistoryData$2", f = "BPModel.kt", l = {}, m = "invokeSuspend")
public final class BpHistoryRecordsBuilder extends G.F67s_2 implements S6J.g5a5H_2 {

    /** 待轉換的血壓量測紀錄列表 */
    public final List<ScheduleEntry> records;

    public BpHistoryRecordsBuilder(List<ScheduleEntry> list, Pn.s5Ck_2<? super BpHistoryRecordsBuilder> continuation) {
        super(2, (Pn.s5Ck_2) continuation);
        this.records = list;
    }

    @Override
    public final Object jwA(Object obj) {
        qW.H5KSG_2 coroutineSingletons = qW.H5KSG_2.s5Ck;
        DzRd.zR_2.QFRa(obj);

        // 從最後一筆往前取最多 3 筆紀錄
        ArrayList arrayList = new ArrayList();
        for (int size = this.records.size() - 1; -1 < size; size--) {
            arrayList.add(this.records.get(size));
            if (arrayList.size() >= 3) {
                // 若原始紀錄超過 3 筆，新增一筆空白項目
                if (this.records.size() > 3) {
                    arrayList.add(new ScheduleEntry(0));
                }
                break;
            }
        }
        return arrayList;
    }

    @Override
    public final Pn.s5Ck_2<VqPWp.YwysQ_2> eqbB(Object obj, Pn.s5Ck_2<?> continuation) {
        return (Pn.s5Ck_2<VqPWp.YwysQ_2>) (Pn.s5Ck_2) new BpHistoryRecordsBuilder(this.records, (Pn.s5Ck_2) continuation);
    }

    @Override
    public final Object fo5ST4(Object obj, Object obj2) {
        return ((BpHistoryRecordsBuilder) (Object) eqbB(obj, (Pn.s5Ck_2<?>) obj2)).jwA(VqPWp.YwysQ_2.H5KSG);
    }
}
