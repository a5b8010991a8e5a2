/*
 * Reacts to the BMI fragment's dismiss dialog closing. Both outcomes log an event labelled
 * BMI_DIALOG. Cancel also plays haptic feedback on the binding's root and launches the fragment's
 * permission launcher with the notification action, retrying with the notification-settings action
 * when the first launch throws.
 */
package app.chart;

import strings.StringDecoder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ReportBinding;
import app.dialog.DismissDialogFragment;

public final class BmiDialogDismissListener implements DismissDialogFragment.DismissCallback {
    public final BMIFragment dialog;

    public BmiDialogDismissListener(BMIFragment bmiFragment) {
        this.dialog = bmiFragment;
    }

    @Override
    public final void onCancel() {
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.BMI_DIALOG);
        ViewDataBinding reportBinding = this.dialog.binding;
        // With no binding the root is null, and haptics are requested with null.
        View view = reportBinding != null ? reportBinding.getRoot() : null;
        haptics.HapticsHelper.apply(view);
        try {
            this.dialog.permissionLauncher.launch(action.ActionType.NOTIFICATION);
        } catch (Exception ignored) {
            this.dialog.permissionLauncher.launch(action.ActionType.NOTIFICATION_SETTINGS);
        }
    }

    @Override
    public final void onDismiss() {
        analytics.EventLogger.log(
                strings.StringDecoder.decode(""),
                analytics.EventCategory.DEFAULT,
                analytics.EventAction.DEFAULT,
                analytics.EventLabel.BMI_DIALOG);
    }
}
