/*
 * Resumption step for ScheduleGate.checkBudget: resume stores the result and sets label's top bit,
 * then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkBudget. */
public final class BudgetContinuation extends GateContinuation {
    public BudgetContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkBudget(gate, null, this);
    }
}
