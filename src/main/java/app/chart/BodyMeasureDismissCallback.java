/*
 * Handles the two outcomes of a dismiss dialog raised from the heart tracker fragment: both log a
 * RECORD button click. Cancelling also gives haptic feedback and launches the fragment's picker
 * launcher.
 */
package app.chart;

import androidx.databinding.ViewDataBinding;

import app.dialog.DismissDialogFragment;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import action.ActionType;
import haptics.HapticsHelper;
import strings.StringDecoder;

public final class BodyMeasureDismissCallback implements DismissDialogFragment.DismissCallback {
    public final HeartTrackerFrag fragment;

    public BodyMeasureDismissCallback(HeartTrackerFrag heartTrackerFragment) {
        this.fragment = heartTrackerFragment;
    }

    @Override
    public final void onCancel() {
        EventLogger.logLabel(StringDecoder.decode(""), EventCategory.BUTTON, EventAction.CLICK, EventLabel.RECORD);
        ViewDataBinding viewBinding = this.fragment.binding;
        // When the binding is null, the haptics helper receives null instead of a root view.
        HapticsHelper.apply(viewBinding != null ? viewBinding.getRoot() : null);
        // If launching with NOTIFICATION throws, the same launcher is retried with
        // NOTIFICATION_SETTINGS. An exception from that second launch is not caught here.
        try {
            this.fragment.pickerLauncher.launch(ActionType.NOTIFICATION);
        } catch (Exception e) {
            this.fragment.pickerLauncher.launch(ActionType.NOTIFICATION_SETTINGS);
        }
    }

    @Override
    public final void onDismiss() {
        EventLogger.logLabel(StringDecoder.decode(""), EventCategory.BUTTON, EventAction.CLICK, EventLabel.RECORD);
    }
}
