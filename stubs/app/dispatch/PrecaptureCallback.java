// Stand-in for the capture callback that CameraX's precapture trigger hands its completer (app.dispatch.PrecaptureCallback in the code): it holds the completer; no capture reaches it.
package app.dispatch;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class PrecaptureCallback {
    public final CallbackToFutureAdapter.Completer<?> completer;

    public PrecaptureCallback(CallbackToFutureAdapter.Completer<?> completer) {
        this.completer = completer;
    }
}
