// Stand-in for the ad SDK's executors: the background executor the loader runs its steps on.
package utility;

import com.vungle.warren.utility.TaskExecutor;

public final class ExecutorProvider {
    private final TaskExecutor background;

    public ExecutorProvider(TaskExecutor background) {
        this.background = background;
    }

    public TaskExecutor getBackgroundExecutor() {
        return background;
    }
}
