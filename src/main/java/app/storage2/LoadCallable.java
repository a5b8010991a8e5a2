package app.storage2;

import java.util.concurrent.Callable;

// The repository's load job: finds one record of a type by its id.
public final class LoadCallable implements Callable<Object> {
    private final ObjectStore store;
    private final Class cls;
    private final String id;

    public LoadCallable(ObjectStore store, Class cls, String id) {
        this.store = store;
        this.cls = cls;
        this.id = id;
    }

    public Object call() {
        return ObjectStore.findById(store, cls, id);
    }
}
