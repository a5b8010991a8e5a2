// Stand-in for the ad SDK's viewing-time recorder: while started, the time an ad is in view adds up in its report, which is saved when it stops.
package app.strings;

import app.storage2.ObjectStore;

import com.vungle.warren.persistence.Schema;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ProgressTimer {
    public final Schema.Report report;
    public final ObjectStore store;
    public final ObjectStore.Callback callback;
    public final AtomicBoolean stopped = new AtomicBoolean(true);
    public long startTime;

    public ProgressTimer(Schema.Report report, ObjectStore store, ObjectStore.Callback callback) {
        this.report = report;
        this.store = store;
        this.callback = callback;
    }

    public void start() {
        if (stopped.getAndSet(false)) {
            startTime = System.currentTimeMillis() - report.adDuration;
        }
    }

    public void stop() {
        if (!stopped.getAndSet(true)) {
            report.adDuration = System.currentTimeMillis() - startTime;
            store.saveAsync(report, callback, true);
        }
    }
}
