// Stand-in for CameraX's capture-processor pipeline (camera.CaptureProcessorPipeline in the code): its close lock and close completer.
package camera;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureProcessorPipeline {
    public final Object closeLock = new Object();
    public CallbackToFutureAdapter.Completer<?> closeCompleter;
}
