// Stand-in for CameraX's executors (executors.CameraExecutors in the code): the main thread's and a direct one.
package executors;

import java.util.concurrent.Executor;

public final class CameraExecutors {
    public static MainExecutor mainExecutor() {
        return new MainExecutor();
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }
}
