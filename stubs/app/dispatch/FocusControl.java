// Stand-in for CameraX's camera2 focus-metering control, named app.dispatch.FocusControl in the code: its active flag, template and the control it submits capture requests to.
package app.dispatch;

import capture.CaptureConfig;
import java.util.List;

public final class FocusControl {
    public boolean active;
    public int template;
    public CameraControl cameraControl;

    public interface CameraControl {
        void submitCaptureRequests(List<CaptureConfig> requests);
    }
}
