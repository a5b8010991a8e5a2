// Stand-in for the ad SDK's cache manager: the free space of the ads' cache directory.
package storage;

import java.io.File;

public final class CacheManager {
    private final File cacheDir;

    public CacheManager(File cacheDir) {
        this.cacheDir = cacheDir;
    }

    public long getBytesAvailable(int storageKind) {
        return cacheDir.getUsableSpace();
    }
}
