// Stand-in for the ad SDK's cache settings: the free space (bytes) below which no ad is downloaded.
package com.vungle.warren;

public final class W6Cg_2 {
    public final long q6MTj;

    public W6Cg_2(long minimumSpace) {
        this.q6MTj = minimumSpace;
    }
}
