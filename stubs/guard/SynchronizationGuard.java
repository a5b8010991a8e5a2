// Stand-in for the Google datatransport runtime's synchronisation guard (guard.SynchronizationGuard in the code): the guarded section.
package guard;

public interface SynchronizationGuard {
    interface CriticalSection<T> {
        T execute();
    }
}
