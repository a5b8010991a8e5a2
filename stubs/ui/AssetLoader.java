// Stand-in for the ad SDK's ad-page loader callback: told whether the page could be loaded.
package ui;

public final class AssetLoader {
    public interface ResultCallback {
        void onResult(boolean success);
    }
}
