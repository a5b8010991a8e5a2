/*
 * Coroutine body that loads readings like BsRecordsTask, then sorts them newest first and returns
 * a new list of at most limit entries. create rebuilds the task with the same conditionId, member
 * and limit for each start. invokeSuspend completes without suspending.
 */
package app.health.member;

import app.model.BsRecord;

import java.util.ArrayList;
import java.util.Comparator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import types.RecordIds;

/** The newest readings (at most limit, newest first) under a condition, or of all for RecordIds.ALL. */
public final class LoadSummaryTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long conditionId;
    public final BloodSugarDataMember member;
    public final int limit;

    public LoadSummaryTask(long conditionId, BloodSugarDataMember member, int limit, Continuation<? super LoadSummaryTask> completion) {
        super(2, (Continuation) completion);
        this.conditionId = conditionId;
        this.member = member;
        this.limit = limit;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new LoadSummaryTask(conditionId, member, limit, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadSummaryTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resumption before the DAO is queried.
        ResultKt.throwOnFailure(result);
        ArrayList<BsRecord> records = conditionId == RecordIds.ALL.id ? member.dao.getAll() : member.dao.getAllByMember(conditionId);
        // Sorts the DAO's list in place by time, descending. The sort is stable, so readings with
        // equal times keep the order the DAO returned them in.
        records.sort(Comparator.comparingLong((BsRecord r) -> r.time).reversed());
        // Math.min keeps the end index within the list: 10 readings with limit 3 give the 3
        // newest, 2 readings with limit 3 give both, and limit 0 gives an empty list. The copy
        // detaches the result from the sorted list.
        return new ArrayList<>(records.subList(0, Math.min(limit, records.size())));
    }
}
