// Stand-in for the ad SDK's auto-cache listener: told that an auto-cached placement has an ad ready.
package sdk;

public interface AutoCacheListener {
    void onAutoCached(String placementId);
}
