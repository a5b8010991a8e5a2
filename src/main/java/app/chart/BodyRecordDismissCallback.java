/*
 * Handles the body record fragment's dismiss dialog. Both outcomes log a RECORD button click.
 * Cancel also gives haptic feedback on the binding root and launches resultLauncher3 with the
 * notification action, falling back to the notification-settings action if the launch throws.
 */
package app.chart;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.HistoryBaseBinding;
import app.dialog.DismissDialogFragment;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import action.ActionType;
import haptics.HapticsHelper;
import strings.StringDecoder;
import kotlin.reflect.KProperty;

public final class BodyRecordDismissCallback implements DismissDialogFragment.DismissCallback {
    public final BodyRecordFragment fragment;

    public BodyRecordDismissCallback(BodyRecordFragment bodyRecordFragment) {
        this.fragment = bodyRecordFragment;
    }

    @Override
    public final void onCancel() {
        EventLogger.logLabel(StringDecoder.decode(""), EventCategory.BUTTON, EventAction.CLICK, EventLabel.RECORD);
        ViewDataBinding viewBinding = this.fragment.binding;
        HapticsHelper.apply(viewBinding != null ? viewBinding.getRoot() : null);
        try {
            this.fragment.resultLauncher3.launch(ActionType.NOTIFICATION);
        } catch (Exception e) {
            this.fragment.resultLauncher3.launch(ActionType.NOTIFICATION_SETTINGS);
        }
    }

    @Override
    public final void onDismiss() {
        EventLogger.logLabel(StringDecoder.decode(""), EventCategory.BUTTON, EventAction.CLICK, EventLabel.RECORD);
    }
}
