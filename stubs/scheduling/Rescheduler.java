// Stand-in for the Google datatransport runtime's rescheduling of pending uploads (scheduling.Rescheduler in the code): its store and work scheduler.
package scheduling;

import runtime.TransportContext;
import store.EventStore;

public final class Rescheduler {
    public EventStore eventStore;
    public WorkScheduler workScheduler;

    public interface WorkScheduler {
        void schedule(TransportContext context, int attempt);
    }
}
