/*
 * Resumption step for ScheduleGate.checkCooldown: resume stores the result and marks label as
 * resumed, then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkCooldown. */
public final class CooldownContinuation extends GateContinuation {
    public CooldownContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkCooldown(gate, null, this);
    }
}
