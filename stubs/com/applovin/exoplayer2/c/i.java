// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.c.i, a decoder output buffer): its owner releases it.
package com.applovin.exoplayer2.c;

public class i {
    public interface a {
        void releaseOutputBuffer(i buffer);
    }
}
