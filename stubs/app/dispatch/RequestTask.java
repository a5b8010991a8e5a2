// Stand-in for the shrinker-merged listener that CameraX's ImageCapture sets on its image reader (app.dispatch.RequestTask in the code): it holds its request and kind.
package app.dispatch;

public final class RequestTask {
    public final Object target;
    public final int kind;

    public RequestTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }
}
