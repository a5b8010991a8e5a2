// Stand-in for the ad SDK's ad-history query: the repository keeps no ad history here, so none is counted since the given time.
package storage;

import analytics.AdStats;

import app.storage2.ObjectStore;

import java.util.concurrent.Callable;

public final class AdHistoryQuery implements Callable<AdStats> {
    public AdHistoryQuery(ObjectStore store, long since) {
    }

    public AdStats call() {
        return new AdStats(null, 0);
    }
}
