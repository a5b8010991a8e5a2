// Stand-in for the ad SDK's event-history query: the repository keeps no event history here, so the list is empty.
package storage;

import analytics.EventStats;

import app.storage2.ObjectStore;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class EventHistoryQuery implements Callable<List<EventStats>> {
    public EventHistoryQuery(ObjectStore store, String column, int limit, long since) {
    }

    public List<EventStats> call() {
        return Collections.emptyList();
    }
}
