/*
 * Resumption step for ScheduleGate.checkSchedule: resume stores the result and marks label as
 * resumed, then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkSchedule. */
public final class ScheduleContinuation extends GateContinuation {
    public ScheduleContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkSchedule(gate, null, this);
    }
}
