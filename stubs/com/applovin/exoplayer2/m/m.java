// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.m.m, the video frame release helper): a display change does nothing.
package com.applovin.exoplayer2.m;

import android.view.Display;

public class m {
    public static void H5KSG(m helper, Display display) {
    }

    public static final class b {
        public interface a {
            void onDefaultDisplayChanged(Display display);
        }
    }
}
