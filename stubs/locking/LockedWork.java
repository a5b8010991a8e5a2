// Stand-in for the Google datatransport runtime's guarded section as the uploader uses it (locking.LockedWork in the code).
package locking;

public interface LockedWork {
    Object execute();
}
