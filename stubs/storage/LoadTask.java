// Stand-in for the ad SDK's repository load job: loads one record by its id and hands it (or null) to the callback.
package storage;

import app.storage2.LoadCallable;
import app.storage2.ObjectStore;

public final class LoadTask implements Runnable {
    private final ObjectStore store;
    private final String id;
    private final Class type;
    private final ObjectStore.ValueCallback callback;

    public LoadTask(ObjectStore store, String id, Class type, ObjectStore.ValueCallback callback) {
        this.store = store;
        this.id = id;
        this.type = type;
        this.callback = callback;
    }

    public void run() {
        Object record;
        try {
            record = new LoadCallable(store, type, id).call();
        } catch (RuntimeException e) {
            record = null;
        }
        callback.accept(record);
    }
}
