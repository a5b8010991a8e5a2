// Stand-in for the future callback that CameraX's ImageCapture adds to a picture's capture result in takePictureInternal: it holds the capture and its completer.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class TakePictureFutureCallback {
    public final ImageCapture capture;
    public final CallbackToFutureAdapter.Completer<?> completer;

    public TakePictureFutureCallback(ImageCapture capture, CallbackToFutureAdapter.Completer<?> completer) {
        this.capture = capture;
        this.completer = completer;
    }
}
