// Stand-in for CameraX's ImageCapture (androidx.camera.core.ImageCapture): the members its capture branch reads; it captures nothing (submitStillCaptureRequest answers a failed result).
package androidx.camera.core;

import capture.BaseBinding;
import capture.LiveSingle;
import capture.WheelBaseBinding;
import futureutil.ImmediateFutures;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import pending.PendingResult;

public class ImageCapture {
    public static final Object EXIF_ROTATION_AVAILABILITY = new Object();
    public static final zR_2 Lvqc3_3 = new zR_2();

    public ListenerList imageReader;
    public ProcessingImageReader processingImageReader;
    public Object captureProcessor;
    public int maxCaptureStages;
    public BaseBinding captureConfig;
    public CallbackList sessionConfigBuilder;
    public WheelBaseBinding deferrableSurface;
    public Object metadataMatchingCaptureCallback;
    public Executor executor;

    /**
     * Does nothing here, whereas CameraX's lockFlashMode keeps the flash mode fixed while a
     * capture runs.
     */
    public void lockFlashMode() {
    }

    public LiveSingle getCaptureBundle(LiveSingle bundle) {
        return bundle;
    }

    public int getImageFormat() {
        return 0;
    }

    public PendingResult submitStillCaptureRequest(List<?> captures) {
        return new ImmediateFutures.Failed<>(new IllegalStateException("no camera"));
    }

    public static final class ImageCaptureRequest {
    }

    public static final class zR_2 {
    }

    public static final class ListenerList {
        public void setOnImageAvailableListener(Object listener, Executor executor) {
        }
    }

    public static final class CallbackList {
        public final List<Object> singleCameraCaptureCallbacks = new ArrayList<>();
    }
}
