// Stand-in for a Firebase config cache's file storage (cache.ConfigStorage in the code).
package cache;

import android.content.Context;

public final class ConfigStorage {
    public Context context;
    public String fileName;
}
