/*
 * Resumption step for ScheduleGate.checkRetry: resume stores the result and sets label's top bit,
 * then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkRetry. */
public final class RetryContinuation extends GateContinuation {
    public RetryContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkRetry(gate, null, this);
    }
}
