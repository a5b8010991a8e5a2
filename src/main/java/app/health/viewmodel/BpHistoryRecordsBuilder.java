/*
 * Builds the short blood pressure history list from ScheduleEntry records by walking the list from
 * its last element towards the first. invokeSuspend has no suspension point, so it always
 * completes in one call. create and invoke just rebuild the coroutine around the same records
 * list.
 */
package app.health.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.model.ScheduleEntry;
import java.util.ArrayList;
import java.util.List;

/**
 * 血壓歷史量測紀錄建構協程
 *
 * 將 ScheduleEntry 列表轉換為顯示用的歷史資料列表，
 * 從最後一筆往前取最多 3 筆記錄，若總筆數大於 3 則額外新增一筆空白項目
 */
@DebugMetadata(c = "com.health.app.obvalin.viewmodel.BPModel$createHistoryData$2", f = "BPModel.kt", l = {}, m = "invokeSuspend")
public final class BpHistoryRecordsBuilder extends SuspendLambda implements Function2<Object, Object, Object> {

    /** 待轉換的血壓量測紀錄列表 */
    public final List<ScheduleEntry> records;

    public BpHistoryRecordsBuilder(List<ScheduleEntry> list, Continuation<? super BpHistoryRecordsBuilder> continuation) {
        super(2, (Continuation) continuation);
        this.records = list;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);

        // 從最後一筆往前取最多 3 筆紀錄
        ArrayList arrayList = new ArrayList();
        // Example: with 2 records the result is [records[1], records[0]], with no placeholder and
        // no early break. With 4 records it is records[3], records[2], records[1] followed by the
        // placeholder.
        for (int size = this.records.size() - 1; -1 < size; size--) {
            arrayList.add(this.records.get(size));
            if (arrayList.size() >= 3) {
                // 若原始紀錄超過 3 筆，新增一筆空白項目
                if (this.records.size() > 3) {
                    // The placeholder entry is built from the constant 0 only. It is added when
                    // the source list is longer than what was copied.
                    arrayList.add(new ScheduleEntry(0));
                }
                break;
            }
        }
        // Entries appear newest-index-first, up to 3 real entries plus at most one placeholder.
        return arrayList;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new BpHistoryRecordsBuilder(this.records, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((BpHistoryRecordsBuilder) (Object) create(obj, (Continuation<?>) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
