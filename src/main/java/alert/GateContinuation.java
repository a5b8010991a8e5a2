package alert;

import app.model.Snapshot;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** The saved state of one of ScheduleGate's checks while it waits for its card count (the compiler's suspend frame). */
public abstract class GateContinuation extends ContinuationImpl {
    public ScheduleGate gate;
    public Snapshot schedule;
    public Object result;
    public int label;

    public GateContinuation(ScheduleGate gate, Continuation completion) {
        super(completion);
        this.gate = gate;
    }

    /** Marks the frame as resumed with the given result. */
    protected final void resume(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
    }
}
