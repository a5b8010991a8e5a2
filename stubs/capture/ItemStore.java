// Stand-in for CameraX's configuration option key (capture.ItemStore in the code).
package capture;

public final class ItemStore {
}
