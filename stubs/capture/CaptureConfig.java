// Stand-in for CameraX's capture configuration (capture.CaptureConfig in the code): a builder that keeps its template and repeating flag; the options and callbacks go nowhere.
package capture;

import options.CaptureRequestOptions;

public final class CaptureConfig {
    public static final class Builder {
        public int templateType;
        public boolean useRepeatingSurface;

        public void addImplementationOptions(CaptureRequestOptions options) {
        }

        public void addCaptureCallback(Object callback) {
        }

        public CaptureConfig build() {
            return new CaptureConfig();
        }
    }
}
