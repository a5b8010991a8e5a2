/*
 * Handles the confirm and cancel results of the alarm edit dialog when a new reminder is being
 * added. On confirm, an item that the shared reminder store already reports as existing is
 * rejected with a toast and the dialog stays open. Otherwise an analytics event is logged with a
 * label chosen by the item's kind, the item is inserted, a success toast is shown and the dialog
 * is closed. Cancel does nothing.
 */
package com.health.app.obvalin.view.page;

import com.health.app.obvalin.R;
import strings.StringDecoder;

import types.ActionKind;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;

import sync.UserDataSyncManager;

import app.dialog.AlarmEditDialog;
import app.model.ListItem;

import util.ChartUtils;

public final class ClockModeCallback implements AlarmEditDialog.ValueListener {
    public final AlarmEditDialog dialog;
    /**
     * Label passed through to every analytics event; HeartClockScreen supplies PRIMARY when its
     * page index is 1 and SECONDARY otherwise.
     */
    public final EventLabel source;

    @Override
    public final void onConfirm(ListItem listItem) {
        // The second argument is null here, whereas the edit path passes the item being edited.
        if (UserDataSyncManager.Companion.getInstance().reminders.exists(listItem, null)) {
            ChartUtils.showToast(R.string.health_reminder_already_exists);
        } else {
            // A kind matching none of the four branches logs no event but is still inserted below.
            int mode = listItem.kind;
            if (mode == ActionKind.BLOOD_PRESSURE.value) {
                EventLogger.logFull(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, this.source, EventLabel.CUSTOM);
            } else if (mode == ActionKind.HEART_RATE.value) {
                EventLogger.logFull(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, this.source, EventLabel.WORKDAY);
            } else if (mode == ActionKind.BLOOD_SUGAR.value) {
                EventLogger.logFull(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, this.source, EventLabel.SELECTED);
            } else if (mode == ActionKind.BMI.value) {
                EventLogger.logFull(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, this.source, EventLabel.WEEKEND);
            }
            // The insert runs only after the duplicate check has passed, so a rejected item never
            // reaches the store.
            UserDataSyncManager.Companion.getInstance().reminders.insert(listItem);
            ChartUtils.showToast(R.string.health_reminder_save_success);
            this.dialog.dismissAllowingStateLoss();
        }
    }

    public ClockModeCallback(EventLabel itemStore, AlarmEditDialog alarmEditDialog) {
        this.source = itemStore;
        this.dialog = alarmEditDialog;
    }

    @Override
    public final void onCancel() {
    }
}
