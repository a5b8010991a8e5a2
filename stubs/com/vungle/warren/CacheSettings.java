// Stand-in for the ad SDK's cache settings: the free space (bytes) below which no ad is downloaded.
package com.vungle.warren;

public final class CacheSettings {
    public final long minimumSpace;

    public CacheSettings(long minimumSpace) {
        this.minimumSpace = minimumSpace;
    }
}
