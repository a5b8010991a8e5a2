/*
 * Resumption step for ScheduleGate.checkFlag: resume stores the result and sets label's top bit,
 * then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkFlag. */
public final class FlagContinuation extends GateContinuation {
    public FlagContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkFlag(gate, null, this);
    }
}
