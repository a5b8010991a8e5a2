/*
 * Resumption step for ScheduleGate.checkDailyLimit: resume stores the result and marks label as
 * resumed, then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkDailyLimit. */
public final class DailyLimitContinuation extends GateContinuation {
    public DailyLimitContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkDailyLimit(gate, null, this);
    }
}
