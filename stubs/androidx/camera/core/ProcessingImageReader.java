// Stand-in for CameraX's processing image reader (androidx.camera.core.ProcessingImageReader): its lock, error callback and its executor, and tag bundle key.
package androidx.camera.core;

import capture.LiveSingle;
import java.util.concurrent.Executor;

public class ProcessingImageReader {
    public final Object lock = new Object();
    public Executor errorCallbackExecutor;
    public Object onProcessingErrorCallback;
    public String tagBundleKey;

    public void setCaptureBundle(LiveSingle bundle) {
    }
}
