package app.dialog;

import strings.StringDecoder;

import android.os.Bundle;

import app.ui.binding.MeasureHistoryModel;

public final class ConfirmDialog extends Navigator.BaseDialogFragment<MeasureHistoryModel> {
    public ConfirmCallback callback;

    public ConfirmDialog() {
        super(2131558591);
    }

    @Override
    public final void bindViews() {
        tracking.Tracker tracker = tracking.Tracker.INSTANCE;
        String string = StringDecoder.decode("");
        tracking.TrackCategory cat = tracking.TrackCategory.ALARM;
        tracking.TrackAction action = tracking.TrackAction.SHOW;
        tracking.TrackLabel label = tracking.TrackLabel.CONFIRM_SHOWN;
        tracker.getClass();
        tracking.Tracker.track(string, cat, action, label);
        ((MeasureHistoryModel) getBinding()).confirmButton.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        ((MeasureHistoryModel) getBinding()).cancelButton.setOnClickListener(v -> {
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
