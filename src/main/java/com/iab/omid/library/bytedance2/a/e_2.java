/*
 * Builds a new d from the handler, context, volume normalizer and listener, passed on unchanged.
 */
package com.iab.omid.library.bytedance2.a;

import android.content.Context;
import android.os.Handler;

/**
 * Makes the device-volume observer.
 */
public final class e_2 {
    public d a(Handler handler, Context context, a volumeNormalizer, c listener) {
        return new d(handler, context, volumeNormalizer, listener);
    }
}
