// Stand-in for CameraX's camera2 capture-request options (options.CaptureRequestOptions in the code): an option key is the request key itself.
package options;

import android.hardware.camera2.CaptureRequest;
import capture.OptionsBundle;

public final class CaptureRequestOptions {
    public final OptionsBundle bundle;

    public CaptureRequestOptions(OptionsBundle bundle) {
        this.bundle = bundle;
    }

    public static Object createKey(CaptureRequest.Key<?> key) {
        return key;
    }
}
