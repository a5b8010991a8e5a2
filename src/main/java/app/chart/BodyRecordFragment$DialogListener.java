/*
 * Handles the two ways the reminder-edit dialog opened by BodyRecordFragment can close. On
 * confirm, it rejects an item that the sync manager's reminder store already holds. Otherwise it
 * logs a click event tagged by the item's measurement kind, inserts the item, shows a success
 * toast and dismisses the dialog. A cancel and a successful save both end in the fragment's
 * notification-permission check.
 */
package app.chart;

import com.health.app.obvalin.R;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;
import analytics.EventLabel;
import app.dialog.AlarmEditDialog;
import app.model.ListItem;
import strings.StringDecoder;
import types.ActionKind;
import util.ChartUtils;
import sync.UserDataSyncManager;

public final class BodyRecordFragment$DialogListener implements AlarmEditDialog.ValueListener {
    public final /* synthetic */ AlarmEditDialog dialog;
    public final /* synthetic */ BodyRecordFragment fragment;

    public BodyRecordFragment$DialogListener(AlarmEditDialog alarmEditDialog, BodyRecordFragment bodyRecordFragment) {
        this.dialog = alarmEditDialog;
        this.fragment = bodyRecordFragment;
    }

    @Override
    public final void onCancel() {
        BodyRecordFragment.requestPermissionsIfNeeded(this.fragment);
    }

    @Override
    public final void onConfirm(ListItem listItem) {
        // A duplicate returns early: the dialog stays open, and no event is logged, nothing is
        // inserted and no permission check runs.
        if (UserDataSyncManager.Companion.getInstance().reminders.exists(listItem, null)) {
            ChartUtils.showToast(R.string.health_reminder_already_exists);
            return;
        }
        // kind is compared with each ActionKind's int value; a kind outside the four listed is
        // still saved but logs no event.
        int kind = listItem.kind;
        if (kind == ActionKind.BLOOD_PRESSURE.value) {
            EventLogger.logWithTag(StringDecoder.decode(""), EventCategory.BODY, EventAction.CLICK, EventLabel.DEFAULT, EventLabel.ONE);
        } else if (kind == ActionKind.HEART_RATE.value) {
            EventLogger.logWithTag(StringDecoder.decode(""), EventCategory.BODY, EventAction.CLICK, EventLabel.DEFAULT, EventLabel.TWO);
        } else if (kind == ActionKind.BLOOD_SUGAR.value) {
            EventLogger.logWithTag(StringDecoder.decode(""), EventCategory.BODY, EventAction.CLICK, EventLabel.DEFAULT, EventLabel.THREE);
        } else if (kind == ActionKind.BMI.value) {
            EventLogger.logWithTag(StringDecoder.decode(""), EventCategory.BODY, EventAction.CLICK, EventLabel.DEFAULT, EventLabel.FOUR);
        }
        UserDataSyncManager.Companion.getInstance().reminders.insert(listItem);
        ChartUtils.showToast(R.string.health_reminder_save_success);
        // dismissAllowingStateLoss lets the dismissal go through even after the host has saved its
        // state, where plain dismiss would throw.
        this.dialog.dismissAllowingStateLoss();
        BodyRecordFragment.requestPermissionsIfNeeded(this.fragment);
    }
}
