// Stand-in for CameraX's future callbacks (futureutil.FutureCallbacks in the code): nothing completes, so no callback is called.
package futureutil;

import java.util.concurrent.Executor;
import pending.PendingResult;

public final class FutureCallbacks {
    public static void addCallback(PendingResult<?> future, Object callback, Executor executor) {
    }
}
