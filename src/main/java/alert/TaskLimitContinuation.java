/*
 * Resumption step for ScheduleGate.checkTaskLimit: resume stores the result and marks label as
 * resumed, then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkTaskLimit. */
public final class TaskLimitContinuation extends GateContinuation {
    public TaskLimitContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkTaskLimit(gate, null, this);
    }
}
