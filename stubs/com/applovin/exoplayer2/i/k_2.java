// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.i.k_2, a subtitle output buffer).
package com.applovin.exoplayer2.i;

import com.applovin.exoplayer2.c.i;

public class k_2 extends i {
}
