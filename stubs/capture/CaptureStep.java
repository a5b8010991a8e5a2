// Stand-in for CameraX's capture stage (capture.CaptureStep in the code): its id and its capture configuration.
package capture;

public interface CaptureStep {
    int getId();

    BaseBinding getBinding();
}
