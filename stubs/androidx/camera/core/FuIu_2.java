// Stand-in for the future callback of CameraX's ImageCapture (androidx.camera.core.FuIu_2 in the code): it holds the capture and its completer.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class FuIu_2 {
    public final ImageCapture capture;
    public final CallbackToFutureAdapter.Completer<?> completer;

    public FuIu_2(ImageCapture capture, CallbackToFutureAdapter.Completer<?> completer) {
        this.capture = capture;
        this.completer = completer;
    }
}
