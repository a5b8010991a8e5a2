/*
 * Coroutine body that loads blood-sugar readings from the member's DAO, either all of them or one
 * condition's, depending on conditionId. create builds a fresh instance with the same conditionId
 * and member for each start, and invoke runs it. invokeSuspend then does the work in one step
 * without suspending.
 */
package app.health.member;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import types.RecordIds;

/** The blood-sugar readings under a condition, or all of them for RecordIds.ALL. */
public final class BsRecordsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long conditionId;
    public final BloodSugarDataMember member;

    public BsRecordsTask(long conditionId, BloodSugarDataMember member, Continuation<? super BsRecordsTask> completion) {
        super(2, (Continuation) completion);
        this.conditionId = conditionId;
        this.member = member;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) new BsRecordsTask(conditionId, member, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BsRecordsTask) (Object) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resumption before any database work is done.
        ResultKt.throwOnFailure(result);
        // Only RecordIds.ALL's id loads every reading; any other value is treated as a condition
        // id.
        return conditionId == RecordIds.ALL.id ? member.dao.getAll() : member.dao.getAllByMember(conditionId);
    }
}
