package app.endicon;

/**
 * The event log's batch upload, run on its executor (EventLogger.scheduleUpload, kind 3). The code
 * holds no request for it (no endpoint, no format), so the upload stops here: the events stay stored.
 */
public final class BackgroundTask implements Runnable {
    public final Object owner;
    public final int kind;

    public BackgroundTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
