// Stand-in for CameraX's camera2 interop control (the code's app.tasks.OptionsClearer): the executor its option clearing runs on.
package app.tasks;

import java.util.concurrent.Executor;

public final class OptionsClearer {
    public Executor executor;
}
