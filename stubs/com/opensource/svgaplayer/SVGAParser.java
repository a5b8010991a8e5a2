// Stand-in for the SVGA player's parser (com.opensource.svgaplayer): decodes nothing, hands back a placeholder entity.
package com.opensource.svgaplayer;

import android.os.Handler;
import android.os.Looper;

public class SVGAParser {
    public static final Companion Companion = new Companion();
    private static final SVGAParser shared = new SVGAParser();

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            return shared;
        }
    }

    /** Reports a placeholder entity for the named asset on the main thread. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onComplete(new SVGAVideoEntity(name)));
    }
}
