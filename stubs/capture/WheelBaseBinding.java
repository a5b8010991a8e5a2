// Stand-in for CameraX's deferrable surface (capture.WheelBaseBinding in the code).
package capture;

public final class WheelBaseBinding {
}
