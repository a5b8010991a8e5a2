// Stand-in for CameraX's camera host (imaging.CameraHost in the code): the executor it starts on.
package imaging;

import java.util.concurrent.Executor;

public final class CameraHost {
    public Executor executor;
}
