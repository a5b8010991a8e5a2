// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.a.a, the analytics collector): an event reaches no listener.
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.ak;
import com.applovin.exoplayer2.m.o;

public class a {
    public static void vR(b.a eventTime, ak parameters, b listener) {
    }

    public static void DktGbu(b.a eventTime, Exception error, b listener) {
    }

    public static void jwA(b.a eventTime, o videoSize, b listener) {
    }
}
