/*
 * Shows a one-shot SVGA animation in a dialog that closes itself when the animation finishes, and
 * logs a dialog show event for its type both on creation and on dismissal. The type travels as an
 * int argument set by Companion.newInstance and is read back in onCreate, defaulting to the INFO
 * code. bindViews installs a callback whose onFinished dismisses the dialog. onPause and onResume
 * share the wasPlaying flag, so an animation halted by the lifecycle is restarted rather than
 * treated as finished. After the dismissal is logged, the optional dismissListener is told.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.os.Bundle;

import com.opensource.svgaplayer.SVGAImageView;

import com.opensource.svgaplayer.SVGACallback;
import types.AnimationType;
import app.ui.binding.SvgaSplashBinding;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import strings.StringDecoder;

public class AnimationDialog extends BaseDialogFragment<SvgaSplashBinding> {
    public static final Companion companion = new Companion();
    /**
     * Bundle key under which onCreate reads the animation type.
     */
    public static final String animTypeKey;
    /**
     * Optional; called on each dismissAllowingStateLoss, after the type's event has been logged.
     */
    public OnDismissListener dismissListener;
    /**
     * One of the AnimationType codes; starts as INFO and is overwritten from the arguments in
     * onCreate.
     */
    public int animType;
    /**
     * Set in onPause when the animation was running and cleared in onResume when it restarts;
     * while set, onFinished does not dismiss.
     */
    public boolean wasPlaying;

    public static final class Companion {

        /**
         * @param type AnimationType.code
         */
        public static AnimationDialog newInstance(int type) {
            // The type goes in the arguments rather than a field so it survives the fragment being
            // recreated from its arguments.
            AnimationDialog dialog = new AnimationDialog();
            Bundle bundle = new Bundle();
            bundle.putInt(StringDecoder.decode(""), type);
            dialog.setArguments(bundle);
            return dialog;
        }
    }

    public interface OnDismissListener {
        void onDismissed();
    }

    public AnimationDialog() {
        super(R.layout.dialog_svga);
        this.animType = AnimationType.INFO.code;
    }

    static {
        animTypeKey = StringDecoder.decode("");
    }

    @Override
    public final void dismissAllowingStateLoss() {
        // The parent dismissal runs first, then logging, then the listener. A type matching none
        // of the four codes logs nothing but still notifies the listener.
        super.dismissAllowingStateLoss();
        if (this.animType == AnimationType.SUCCESS.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == AnimationType.ERROR.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == AnimationType.WARNING.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == AnimationType.INFO.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        }
        OnDismissListener onDismissListener = this.dismissListener;
        if (onDismissListener != null) {
            onDismissListener.onDismissed();
        }
    }

    @Override
    public final void bindViews() {
        getBinding().svgaView.setCallback(new SVGACallback() {
            @Override
            public final void onFinished() {
                AnimationDialog dialog = AnimationDialog.this;
                // A finish reported while wasPlaying is set, that is, after onPause halted the
                // animation and before onResume restarted it, leaves the dialog open so the
                // animation can resume.
                if (!dialog.wasPlaying) {
                    dialog.dismissAllowingStateLoss();
                }
            }

            @Override
            public final void onRepeat() {
            }

            @Override
            public final void onPause() {
            }

            @Override
            public final void onStep(int frame, double percentage) {
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            // getInt falls back to the INFO code when the key is absent, which matches the
            // constructor default.
            this.animType = args.getInt(animTypeKey, AnimationType.INFO.code);
        }
        // Each known type logs a DIALOG/SHOW event with its own label; any other value skips
        // logging.
        if (this.animType == AnimationType.SUCCESS.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == AnimationType.ERROR.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == AnimationType.WARNING.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == AnimationType.INFO.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        SVGAImageView svgaView = this.getBinding().svgaView;
        // Pause a running animation and remember to resume it later.
        if (svgaView.isAnimating()) {
            this.wasPlaying = true;
            svgaView.stopAnimation(false);
            // Notify the view's current callback of the pause; the callback set in bindViews
            // ignores it.
            SVGACallback callback = svgaView.getCallback();
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SVGAImageView svgaView = this.getBinding().svgaView;

        // Only an animation that onPause halted is restarted. Clearing the flag first lets a later
        // onFinished dismiss as usual.
        if (this.wasPlaying) {
            this.wasPlaying = false;
            svgaView.startAnimation();
        }
    }
}
