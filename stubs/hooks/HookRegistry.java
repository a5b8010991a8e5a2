// Stand-in for a Firebase callback that completes a task source (hooks.HookRegistry in the code).
package hooks;

public final class HookRegistry {
    public interface Hook {
        void completeTask(Exception e);
    }
}
