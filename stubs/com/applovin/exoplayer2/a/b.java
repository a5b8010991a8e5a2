// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.a.b, the analytics listener) and its event time (b.a).
package com.applovin.exoplayer2.a;

public interface b {
    final class a {
    }
}
