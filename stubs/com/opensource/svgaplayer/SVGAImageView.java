// Stand-in for the SVGA player's view (com.opensource.svgaplayer): shows a placeholder and reports the end of each run.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long RUN_MILLIS = 1000L;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = this::finishRun;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int loops;
    private int runs;
    private boolean animating;

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
    }

    /** Plays on showing, as the layout's auto-play asks; a placeholder run is reported once its time is up. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!animating) {
            startAnimation();
        }
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void startAnimation() {
        animating = true;
        runs = 0;
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, RUN_MILLIS);
    }

    /** Stops the run; a run that was going reports its end, as the player's animator does when cancelled. */
    public void stopAnimation(boolean clear) {
        boolean wasAnimating = animating;
        animating = false;
        handler.removeCallbacks(finish);
        if (clear) {
            videoItem = null;
        }
        if (wasAnimating && callback != null) {
            callback.onFinished();
        }
    }

    private void finishRun() {
        runs++;
        if (runs < loops) {
            if (callback != null) {
                callback.onRepeat();
            }
            handler.postDelayed(finish, RUN_MILLIS);
            return;
        }
        animating = false;
        if (callback != null) {
            callback.onFinished();
        }
    }
}
