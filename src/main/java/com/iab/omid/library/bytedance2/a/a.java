package com.iab.omid.library.bytedance2.a;

/**
 * Turns a stream volume into the fraction of its maximum that the sessions are given.
 */
public final class a {
    public float a(int volume, int maxVolume) {
        if (maxVolume <= 0 || volume <= 0) {
            return 0.0F;
        }
        float fraction = (float) volume / (float) maxVolume;
        return fraction > 1.0F ? 1.0F : fraction;
    }
}
