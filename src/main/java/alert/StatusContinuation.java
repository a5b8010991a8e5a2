/*
 * Resumption step for ScheduleGate.checkStatus: resume stores the result and sets label's top bit,
 * then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkStatus. */
public final class StatusContinuation extends GateContinuation {
    public StatusContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkStatus(gate, null, this);
    }
}
