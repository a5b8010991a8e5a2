// Stand-in for the Facebook SDK's app-tracking manager (tracking.TrackingManager in the code): whether it was started.
package tracking;

public final class TrackingManager {
    public static final TrackingManager INSTANCE = new TrackingManager();
    public static boolean started;
}
