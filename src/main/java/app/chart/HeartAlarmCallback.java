/*
 * Handles the result of a reminder edit dialog opened from HeartTrackerFrag. A confirmed reminder
 * that does not duplicate an existing one is logged by measurement kind, stored, announced by
 * toast, and its dialog closed. Cancelling and a successful save both end in
 * HeartTrackerFrag.checkPermissions, so the fragment's permission step follows the dialog.
 */
package app.chart;

import com.health.app.obvalin.R;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import app.dialog.AlarmEditDialog;
import app.model.ListItem;
import util.ChartUtils;
import sync.UserDataSyncManager;
import strings.StringDecoder;
import types.ActionKind;

public final class HeartAlarmCallback implements AlarmEditDialog.ValueListener {
    public final AlarmEditDialog dialog;
    public final HeartTrackerFrag fragment;

    @Override // app.dialog.AlarmEditDialog.ValueListener
    public final void onCancel() {
        HeartTrackerFrag.checkPermissions(this.fragment);
    }

    @Override // app.dialog.AlarmEditDialog.ValueListener
    public final void onConfirm(ListItem listItem) {
        // A duplicate returns before checkPermissions and leaves the dialog open, so the user can
        // pick another time.
        if (UserDataSyncManager.Companion.getInstance().reminders.exists(listItem, null)) {
            ChartUtils.showToast(R.string.health_reminder_already_exists);
            return;
        }
        // The kind chooses the logged label: blood pressure, heart rate, blood sugar and BMI each
        // get their own, and any other kind is saved without an event.
        int i = listItem.kind;
        if (i == ActionKind.BLOOD_PRESSURE.value) {
            EventLogger.logDetail(StringDecoder.decode(""), EventCategory.HEALTH, EventAction.VIEW, EventLabel.DEFAULT, EventLabel.DELETE);
        } else if (i == ActionKind.HEART_RATE.value) {
            EventLogger.logDetail(StringDecoder.decode(""), EventCategory.HEALTH, EventAction.VIEW, EventLabel.DEFAULT, EventLabel.EDIT);
        } else if (i == ActionKind.BLOOD_SUGAR.value) {
            EventLogger.logDetail(StringDecoder.decode(""), EventCategory.HEALTH, EventAction.VIEW, EventLabel.DEFAULT, EventLabel.SHARE);
        } else if (i == ActionKind.BMI.value) {
            EventLogger.logDetail(StringDecoder.decode(""), EventCategory.HEALTH, EventAction.VIEW, EventLabel.DEFAULT, EventLabel.EXPORT);
        }
        UserDataSyncManager.Companion.getInstance().reminders.insert(listItem);
        ChartUtils.showToast(R.string.health_reminder_save_success);
        // Closes even if the host's state is already saved, then hands control back to the
        // fragment.
        this.dialog.dismissAllowingStateLoss();
        HeartTrackerFrag.checkPermissions(this.fragment);
    }

    public HeartAlarmCallback(AlarmEditDialog alarmEditDialog, HeartTrackerFrag heartTrackerFrag) {
        this.dialog = alarmEditDialog;
        this.fragment = heartTrackerFrag;
    }
}
