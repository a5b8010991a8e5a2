// Stand-in for the ad SDK's header-bidding callback: told when a bid's ad is requested and loaded.
package sdk;

public interface BaseRecordBinding {
    void onAdRequested(String placementId, String bidToken);

    void onAdLoaded(String placementId, String bidToken);
}
