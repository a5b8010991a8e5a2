// Stand-in for CameraX's camera-control errors (camera.ControlErrors in the code): the cancelled operation.
package camera;

public final class ControlErrors {
    public static final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}
