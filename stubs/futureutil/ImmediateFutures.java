// Stand-in for CameraX's immediate futures (futureutil.ImmediateFutures in the code): a result that failed at once.
package futureutil;

import pending.PendingResult;

public final class ImmediateFutures {
    public static final class Failed<V> implements PendingResult<V> {
        public final Throwable cause;

        public Failed(Throwable cause) {
            this.cause = cause;
        }
    }
}
