// Stand-in for the Google datatransport runtime's work initializer (scheduling.WorkInitializer in the code): its scheduler.
package scheduling;

public final class WorkInitializer {
    public Scheduler scheduler;

    public interface Scheduler {
        void scheduleAll();
    }
}
