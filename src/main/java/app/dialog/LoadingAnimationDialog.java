/*
 * Shows an SVGA animation from the app's assets in a dialog and closes itself when playback
 * finishes. onCreate reads loops and url from the arguments. bindViews then installs the finish
 * callback and starts parsing, and playback begins only when parsing completes. The paused flag
 * ties the callbacks together: onPause sets it and stops playback, onResume clears it and restarts
 * playback, and the parse callback clears it as playback starts. The finish callback dismisses
 * only while the flag is clear. The listener hears onReady from bindViews and onDismissed from
 * every dismissAllowingStateLoss.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.os.Bundle;

import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import strings.StringDecoder;
import app.ui.binding.SvgaBaseBinding;
import kotlin.jvm.internal.Intrinsics;

public class LoadingAnimationDialog extends BaseDialogFragment<SvgaBaseBinding> {

    public static final String loopsKey = StringDecoder.decode("");

    public static final String urlKey = StringDecoder.decode("");
    public static final LoadingAnimationDialog.Factory factory = new LoadingAnimationDialog.Factory();
    public AnimationListener listener;
    /**
     * Passed to setLoops once the video is parsed; 1 unless the arguments give another count.
     */
    public int loops = 1;
    public String url = StringDecoder.decode("");
    /**
     * Read by the finish callback, onPause and onResume; onResume restarts playback only while it
     * is true.
     */
    public boolean paused = true;

    public LoadingAnimationDialog() {
        super(R.layout.dialog_svga_preview);
    }

    @Override
    public final void dismissAllowingStateLoss() {
        // The listener is told after the dismissal is requested, on every call, including the
        // automatic call when playback ends.
        super.dismissAllowingStateLoss();
        LoadingAnimationDialog.AnimationListener listener = this.listener;
        if (listener != null) {
            listener.onDismissed();
        }
    }

    @Override
    public final void bindViews() {
        if (Intrinsics.areEqual(this.url, StringDecoder.decode(""))) {
            this.getBinding().getRoot().setBackgroundResource(R.color.clear_background);
            this.getBinding().overlayView.setBackgroundResource(R.color.split_line);
            this.getBinding().overlayView.setAlpha(0.5F);
        }

        LoadingAnimationDialog.AnimationListener listener = this.listener;
        if (listener != null) {
            listener.onReady();
        }

        // The callback is installed before parsing starts, so it is already in place when the
        // loaded video plays to its end.
        this.getBinding().previewView.setCallback(new SVGACallback() {
            @Override
            public final void onFinished() {
                // A finish reported while paused does not close the dialog.
                if (!paused) {
                    LoadingAnimationDialog.this.dismissAllowingStateLoss();
                }
            }

            @Override
            public final void onStep(int frame, double percentage) {
            }

            @Override
            public final void onPause() {
            }

            @Override
            public final void onRepeat() {
            }
        });
        // The url is loaded as an asset. The view gets the video only in onComplete, and a parse
        // error leaves the dialog open with nothing playing.
        SVGAParser.Companion.shareParser().decodeFromAssets(this.url, new SVGAParser.ParseCompletion() {
            @Override
            public final void onComplete(SVGAVideoEntity video) {
                SVGAImageView view = LoadingAnimationDialog.this.getBinding().previewView;
                view.setVideoItem(video);
                view.setLoops(loops);
                // Cleared before startAnimation, so the end of this playback is allowed to dismiss
                // the dialog.
                paused = false;
                view.startAnimation();
            }

            @Override
            public final void onError() {
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // A missing loops argument falls back to 1.
            this.loops = arguments.getInt(loopsKey, 1);
            this.url = arguments.getString(urlKey, StringDecoder.decode(""));
        }

    }

    @Override
    public final void onPause() {
        super.onPause();
        SVGAImageView view = this.getBinding().previewView;
        if (view.isAnimating()) {
            if (!this.paused) {
                // Set before stopAnimation, so any onFinished that the stop triggers sees the
                // pause and leaves the dialog open.
                this.paused = true;
                // false keeps the current frame on screen, whereas close passes true and clears
                // it.
                view.stopAnimation(false);
                SVGACallback callback = view.getCallback();
                if (callback != null) {
                    callback.onPause();
                }
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        SVGAImageView view = this.getBinding().previewView;
        // Restarts playback stopped by onPause; if the flag is already clear, nothing is started
        // again.
        if (this.paused) {
            this.paused = false;
            view.startAnimation();
        }

    }

    /**
     * Stops and clears a running animation without changing paused and without dismissing the
     * dialog, so onDismissed is not sent.
     */
    public final void close() {
        if (this.getBinding().previewView.isAnimating()) {
            this.getBinding().previewView.stopAnimation(true);
        }
    }

    public interface AnimationListener {

        void onDismissed();

        void onReady();
    }

    public static final class Factory {

        /**
         * The listener is stored on the instance, not in the arguments, so a dialog that the
         * system recreates has no listener.
         */
        public static LoadingAnimationDialog newInstance(int loops, String url, AnimationListener listener) {
            LoadingAnimationDialog dialog = new LoadingAnimationDialog();
            Bundle arguments = new Bundle();
            arguments.putInt(StringDecoder.decode(""), loops);
            arguments.putString(StringDecoder.decode(""), url);
            dialog.setArguments(arguments);
            dialog.listener = listener;
            return dialog;
        }
    }
}
