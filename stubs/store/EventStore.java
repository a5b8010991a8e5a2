// Stand-in for the Google datatransport runtime's SQLite event store (store.EventStore in the code): it holds no events.
package store;

import java.util.Collections;
import metrics.DroppedEvent;
import runtime.TransportContext;
import transport.EventRecord;

public class EventStore {
    public interface CursorFunction {
        Object apply(Object value);
    }

    public void recordDroppedEvent(long count, DroppedEvent.Reason reason, String name) {
    }

    public Iterable<TransportContext> loadActiveContexts() {
        return Collections.emptyList();
    }

    public Object persist(EventRecord event) {
        return null;
    }

    public void removeAll(Iterable<?> events) {
    }
}
