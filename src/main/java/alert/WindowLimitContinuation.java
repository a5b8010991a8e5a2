/*
 * Resumption step for ScheduleGate.checkWindowLimit: resume stores the result and marks label as
 * resumed, then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkWindowLimit. */
public final class WindowLimitContinuation extends GateContinuation {
    public WindowLimitContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkWindowLimit(gate, null, this);
    }
}
