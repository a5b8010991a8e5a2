// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.l.p_2, the listener set): the event handed to a listener.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a {
        void invoke(Object listener);
    }
}
