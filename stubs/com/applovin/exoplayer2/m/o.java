// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.m.o, a video size).
package com.applovin.exoplayer2.m;

public class o {
}
