// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.ak, playback parameters).
package com.applovin.exoplayer2;

public class ak {
}
