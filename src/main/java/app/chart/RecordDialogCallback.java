/*
 * Handles the result of the reminder dialog opened by BloodPressureFragment.showDataDialog. Cancel
 * goes straight to the fragment's notification prompt. Confirm rejects an existing reminder with a
 * toast and leaves the dialog open. Otherwise it logs an action chosen by the item's kind, saves
 * the reminder, shows a success toast, dismisses the dialog and then runs the prompt.
 */
package app.chart;

import com.health.app.obvalin.R;
import types.ActionKind;
import app.dialog.AlarmEditDialog;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import app.model.ListItem;
import strings.StringDecoder;
import util.ChartUtils;
import sync.UserDataSyncManager;

public final class RecordDialogCallback implements AlarmEditDialog.ValueListener {
    public final AlarmEditDialog dialog;
    public final BloodPressureFragment fragment;

    public RecordDialogCallback(final AlarmEditDialog dialog, final BloodPressureFragment fragment) {
        this.dialog = dialog;
        this.fragment = fragment;
    }

    @Override
    public final void onCancel() {
        BloodPressureFragment.showNotificationPrompt(this.fragment);
    }

    @Override
    public final void onConfirm(final ListItem listItem) {
        // A duplicate returns early: nothing is saved, the dialog stays open and no prompt is
        // shown.
        if (UserDataSyncManager.Companion.getInstance().reminders.exists(listItem, null)) {
            ChartUtils.showToast(R.string.health_reminder_already_exists);
        }
        else {
            // The item's kind picks the logged label; any kind other than these four logs nothing
            // but is still saved.
            final int kindValue = listItem.kind;
            if (kindValue == ActionKind.BLOOD_PRESSURE.value) {
                EventLogger.logAction(StringDecoder.decode(""), EventCategory.SCREEN, EventAction.VIEW, EventLabel.NONE, EventLabel.ADD);
            }
            else if (kindValue == ActionKind.HEART_RATE.value) {
                EventLogger.logAction(StringDecoder.decode(""), EventCategory.SCREEN, EventAction.VIEW, EventLabel.NONE, EventLabel.UPDATE);
            }
            else if (kindValue == ActionKind.BLOOD_SUGAR.value) {
                EventLogger.logAction(StringDecoder.decode(""), EventCategory.SCREEN, EventAction.VIEW, EventLabel.NONE, EventLabel.DELETE);
            }
            else if (kindValue == ActionKind.BMI.value) {
                EventLogger.logAction(StringDecoder.decode(""), EventCategory.SCREEN, EventAction.VIEW, EventLabel.NONE, EventLabel.CLEAR);
            }
            UserDataSyncManager.Companion.getInstance().reminders.insert(listItem);
            ChartUtils.showToast(R.string.health_reminder_save_success);
            // Dismissing with state loss allowed avoids an exception if the fragment's state was
            // already saved.
            this.dialog.dismissAllowingStateLoss();
            BloodPressureFragment.showNotificationPrompt(this.fragment);
        }
    }
}
