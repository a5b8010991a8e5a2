/*
 * Confirm/cancel prompt whose arguments carry an integer mode. On first creation the mode picks
 * what to record: modes 0, 1 and 2 store the current time in a long preference, modes 4 and 5 set
 * a boolean preference to true, and any other mode records nothing. bindViews logs a dialog event,
 * and each button dismisses before notifying PromptDismissListener. A dialog restored from saved
 * state dismisses itself at once.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import android.os.Bundle;

import common.AppContext;
import strings.StringDecoder;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import app.ui.binding.MeasureHistoryModel;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;
import core.CachedValue;

public final class PromptDialog extends BaseDialogFragment<MeasureHistoryModel> {
    public static final class Lock {}
    public static final KProperty<Object>[] trackers;
    public static final Lock lock;
    public PromptDismissListener listener;
    /**
     * Stays -1 when there are no arguments or the key is absent, which falls to the default branch
     * in onCreate and writes nothing.
     */
    public int mode = -1;

    static {
        // One property reference per preference branch in onCreate: index 0 for mode 0, index 1
        // for modes 1 and 2, index 2 for modes 4 and 5.
        KProperty[] properties = new KProperty[3];
        properties[0] = new MutablePropertyReference1Impl(
                PromptDialog.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        properties[1] = new MutablePropertyReference1Impl(
                PromptDialog.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        properties[2] = new MutablePropertyReference1Impl(
                PromptDialog.class,
                StringDecoder.decode(""),
                StringDecoder.decode(""), 0);
        trackers = properties;

        lock = new Lock();
    }

    public PromptDialog() {
        super(R.layout.dialog_prompt);
    }

    @Override
    public final void bindViews() {
        String event = StringDecoder.decode("");

        // Logged on every bind, before any button is pressed.
        EventLogger.track(EventCategory.DIALOG, EventAction.CLICK, event, null);
        this.getBinding().confirmButton.setOnClickListener(v -> {
            // The dialog is dismissed before the callback runs; with no listener set, the button
            // only closes the dialog.
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        this.getBinding().cancelButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.onDismiss();
            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After rotation or process recreation the dialog is dropped instead of rebuilt, so the
        // preferences below are written only when the dialog is first created.
        if (savedInstanceState != null) {
            super.dismissAllowingStateLoss();
        } else {
            Bundle arguments = this.getArguments();
            if (arguments != null) {
                mode = arguments.getInt(StringDecoder.decode(""), -1);
            }

            switch (this.mode) {
                case 0:
                    CachedValue pref = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
                    KProperty<Object> property = trackers[0];
                    // Example: showing the dialog in mode 0 at epoch millisecond value t stores t,
                    // overwriting any earlier value.
                    long timestamp = System.currentTimeMillis();
                    pref.set(timestamp);
                    break;
                case 1:
                case 2:
                    pref = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), 0L);
                    property = trackers[1];
                    timestamp = System.currentTimeMillis();
                    pref.set(timestamp);
                    break;
                case 3:
                default:
                    break;
                case 4:
                case 5:
                    pref = CachedValue.create(AppContext.INSTANCE, StringDecoder.decode(""), Boolean.FALSE);
                    property = trackers[2];
                    // Modes 4 and 5 store a flag rather than a time, so showing the prompt again
                    // leaves the value at true.
                    pref.set(Boolean.TRUE);
            }
        }
    }

    public interface PromptDismissListener {
        void onConfirm();

        void onDismiss();
    }
}
