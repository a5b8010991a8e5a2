// Stand-in for the ad SDK's event-history row: an id, how often it was seen and when last.
package analytics;

public final class EventStats {
    public final String id;
    public final int count;
    public final long timestamp;

    public EventStats(String id, int count, long timestamp) {
        this.id = id;
        this.count = count;
        this.timestamp = timestamp;
    }
}
