/*
 * Resumption step for ScheduleGate.checkSessionLimit: resume stores the result and marks label as
 * resumed, then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkSessionLimit. */
public final class SessionLimitContinuation extends GateContinuation {
    public SessionLimitContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkSessionLimit(gate, null, this);
    }
}
