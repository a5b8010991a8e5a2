/*
 * Resumption step for ScheduleGate.checkDevice: resume stores the result and sets label's top bit,
 * then the check re-enters with this frame.
 */
package alert;

import kotlin.coroutines.Continuation;

/** Suspend frame of ScheduleGate.checkDevice. */
public final class DeviceContinuation extends GateContinuation {
    public DeviceContinuation(ScheduleGate gate, Continuation completion) {
        super(gate, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        resume(result);
        return ScheduleGate.checkDevice(gate, null, this);
    }
}
