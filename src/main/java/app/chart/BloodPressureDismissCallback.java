/*
 * Handles the two outcomes of the fragment's dismiss dialog. Both outcomes log a button click
 * labelled RECORD. Cancel also gives haptic feedback on the binding's root view and launches the
 * fragment's result launcher with the notification action, falling back to the
 * notification-settings action if that launch throws.
 */
package app.chart;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChartScreenBinding;
import app.dialog.DismissDialogFragment;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import action.ActionType;
import haptics.HapticsHelper;
import strings.StringDecoder;
import kotlin.reflect.KProperty;

public final class BloodPressureDismissCallback implements DismissDialogFragment.DismissCallback {
    public final BloodPressureFragment fragment;

    public BloodPressureDismissCallback(BloodPressureFragment bloodPressureFragment) {
        this.fragment = bloodPressureFragment;
    }

    @Override
    public final void onCancel() {
        EventLogger.logLabel(StringDecoder.decode(""), EventCategory.BUTTON, EventAction.CLICK, EventLabel.RECORD);
        ViewDataBinding viewBinding = this.fragment.binding;
        // The root is null when the binding is gone, and HapticsHelper then receives null.
        HapticsHelper.apply(viewBinding != null ? viewBinding.getRoot() : null);
        try {
            this.fragment.activityResultLauncher.launch(ActionType.NOTIFICATION);
        } catch (Exception e) {
            this.fragment.activityResultLauncher.launch(ActionType.NOTIFICATION_SETTINGS);
        }
    }

    @Override
    public final void onDismiss() {
        EventLogger.logLabel(StringDecoder.decode(""), EventCategory.BUTTON, EventAction.CLICK, EventLabel.RECORD);
    }
}
