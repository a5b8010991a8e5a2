// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.i.d_2, a subtitle decoder): a released buffer goes nowhere.
package com.applovin.exoplayer2.i;

public class d_2 {
    public void a(k_2 buffer) {
    }
}
