// Stand-in for CameraX's capture bundles (imaging.Bundles in the code): the single default bundle, with no stages.
package imaging;

import capture.CaptureStep;
import capture.LiveSingle;
import java.util.ArrayList;
import java.util.List;

public final class Bundles {
    public static LiveSingle single() {
        return new DefaultBundle();
    }

    public static final class DefaultBundle implements LiveSingle {
        public final List<CaptureStep> stages = new ArrayList<>();
    }
}
