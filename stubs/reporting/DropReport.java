// Stand-in for the Google datatransport runtime's dropped-event report (reporting.DropReport in the code): the reason.
package reporting;

public final class DropReport {
    public enum Reason {
        INVALID_PAYLOD
    }
}
