// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.g_2): a value kept in a Bundle, and its creator.
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {
    interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
