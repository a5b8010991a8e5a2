// Stand-in for the Google datatransport runtime's dropped-event record (metrics.DroppedEvent in the code): the reason.
package metrics;

public final class DroppedEvent {
    public enum Reason {
        MESSAGE_TOO_OLD
    }
}
