// Stand-in for a Firebase config cache (cache.ConfigCache in the code): the cached task and its file storage.
package cache;

import com.google.android.gms.tasks.Task;

public final class ConfigCache {
    public Task<?> cachedTask;
    public ConfigStorage storage;
}
