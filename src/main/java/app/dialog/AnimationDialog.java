package app.dialog;
import navigator.BaseDialogFragment;

import android.os.Bundle;

import com.opensource.svgaplayer.SVGAImageView;

import animation.AnimationCallback;
import common.DialogType;
import app.ui.binding.SvgaSplashBinding;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import strings.StringDecoder;

public class AnimationDialog extends BaseDialogFragment<SvgaSplashBinding> {
    public static final Companion companion = new Companion();
    public static final String animTypeKey;
    public OnDismissListener dismissListener;
    public int animType;
    public boolean wasPlaying;

    public static final class Companion {

        /**
         * @param type DialogType.code
         */
        public static AnimationDialog newInstance(int type) {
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
        super(2131558589);
        this.animType = DialogType.INFO.code;
    }

    static {
        animTypeKey = StringDecoder.decode("");
    }

    @Override
    public final void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (this.animType == DialogType.SUCCESS.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == DialogType.ERROR.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == DialogType.WARNING.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == DialogType.INFO.code) {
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
        getBinding().svgaView.setCallback(new AnimationCallback() {
            @Override
            public final void onFinished() {
                AnimationDialog dialog = AnimationDialog.this;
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
            public final void onStep() {
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = this.getArguments();
        if (args != null) {
            this.animType = args.getInt(animTypeKey, DialogType.INFO.code);
        }
        if (this.animType == DialogType.SUCCESS.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == DialogType.ERROR.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == DialogType.WARNING.code) {
            String decrypt = StringDecoder.decode("");
            EventCategory trackCategory = EventCategory.DIALOG;
            EventAction trackAction = EventAction.SHOW;
            EventLogger.logEvent(trackCategory, trackAction, decrypt, null);
        } else if (this.animType == DialogType.INFO.code) {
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
        if (svgaView.HHk) {
            this.wasPlaying = true;
            svgaView.HHk(false);
            AnimationCallback callback = svgaView.bO_3;
            if (callback != null) {
                callback.onPause();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        SVGAImageView svgaView = this.getBinding().svgaView;

        if (this.wasPlaying) {
            this.wasPlaying = false;
            svgaView.s5Ck();
        }
    }
}
