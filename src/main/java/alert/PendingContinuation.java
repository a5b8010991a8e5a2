/*
 * Resumption step for ScheduleGate.checkPending: resume stores the result and sets label's top
 * bit, then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkPending. */
public final class PendingContinuation extends GateContinuation {
    public PendingContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkPending(gate, null, this);
    }
}
