// Stand-in for the ad SDK's ad-history count: the latest ad id and how many ads were shown.
package analytics;

public final class AdStats {
    public final String latestId;
    public final int count;

    public AdStats(String latestId, int count) {
        this.latestId = latestId;
        this.count = count;
    }
}
