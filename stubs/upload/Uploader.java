// Stand-in for the Google datatransport runtime's uploader (upload.Uploader in the code): its event store and drop metrics.
package upload;

import reporting.DropReport;
import store.EventStore;

public final class Uploader {
    public EventStore eventStore;
    public Metrics metrics;

    public interface Metrics {
        void record(long count, DropReport.Reason reason, String name);
    }
}
