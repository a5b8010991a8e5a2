// Stand-in for the ad SDK's ad-history settings: whether the history is sent with ad requests, its time windows, event types and row limits.
package analytics;

public final class HistorySettings {
    public boolean enabled;
    public Limits limits;
    public int[] timeWindows;
    public String[] eventTypes;

    public static final class Limits {
        public int wifiLimit;
        public int mobileLimit;
        public int defaultLimit;
    }
}
