// Stand-in for the capture counters of CameraX's camera2 capture session (stats.CaptureCounter in the code).
package stats;

public final class CaptureCounter {
    public final Object lock = new Object();
    public int captureCount;
    public int failureCount;
}
