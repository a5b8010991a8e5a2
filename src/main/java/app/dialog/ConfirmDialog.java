/*
 * Shows a two-button confirmation dialog and reports the choice through ConfirmCallback. Each time
 * bindViews runs, it logs a CONFIRM_SHOWN event and wires the buttons. Each button dismisses the
 * dialog first and then calls onConfirm or onDismiss if a callback is set.
 */
package app.dialog;
import com.health.app.obvalin.R;
import navigator.BaseDialogFragment;

import strings.StringDecoder;

import android.os.Bundle;

import app.ui.binding.MeasureHistoryModel;

public final class ConfirmDialog extends BaseDialogFragment<MeasureHistoryModel> {
    /**
     * Optional; when it is null the buttons only dismiss the dialog.
     */
    public ConfirmCallback callback;

    public ConfirmDialog() {
        super(R.layout.dialog_button_layout);
    }

    @Override
    public final void bindViews() {
        String string = StringDecoder.decode("");
        analytics.EventCategory cat = analytics.EventCategory.ALARM;
        analytics.EventAction action = analytics.EventAction.SHOW;
        analytics.EventLabel label = analytics.EventLabel.CONFIRM_SHOWN;
        analytics.EventLogger.track(string, cat, action, label);
        getBinding().confirmButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        // Cancelling reports through onDismiss, not through a separate cancel method.
        getBinding().cancelButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onDismiss();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A restored instance is closed instead of being shown again
        if (bundle != null) {
            super.dismissAllowingStateLoss();
        }
    }

    public interface ConfirmCallback {
        void onConfirm();

        void onDismiss();
    }
}
