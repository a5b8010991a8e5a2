// Stand-in for the shrinker-merged listener that CameraX's ImageCapture adds with its completer (app.dispatch.CompleterTask in the code): it holds the completer and kind.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CompleterTask {
    public final CallbackToFutureAdapter.Completer<?> completer;
    public final int kind;

    public CompleterTask(CallbackToFutureAdapter.Completer<?> completer, int kind) {
        this.completer = completer;
        this.kind = kind;
    }
}
