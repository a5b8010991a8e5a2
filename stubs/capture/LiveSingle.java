// Stand-in for CameraX's capture bundle (capture.LiveSingle in the code).
package capture;

public interface LiveSingle {
}
