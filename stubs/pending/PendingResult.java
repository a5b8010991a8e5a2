// Stand-in for CameraX's listenable future of a capture (pending.PendingResult in the code).
package pending;

public interface PendingResult<V> {
}
