package com.iab.omid.library.bytedance2.a;

/**
 * Makes the volume normalizer.
 */
public final class b {
    public a a() {
        return new a();
    }
}
