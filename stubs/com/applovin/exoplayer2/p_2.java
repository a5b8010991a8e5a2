// Stand-in for the AppLovin SDK's ExoPlayer copy (com.applovin.exoplayer2.p_2): a value restored from a Bundle, kept as a copy of it.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class p_2 implements g_2 {
    public final Bundle bundle;

    private p_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static p_2 H5KSG(Bundle bundle) {
        return new p_2(new Bundle(bundle));
    }
}
