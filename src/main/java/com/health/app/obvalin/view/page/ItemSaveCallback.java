/*
 * Handles the confirm and cancel results of the alarm edit dialog when an existing reminder is
 * edited. On confirm, the shared store is asked whether the edited item already exists, with the
 * original record passed as the second argument. A reported duplicate only shows a toast.
 * Otherwise an event is logged, the item is forced to enabled, updated in the store, a toast
 * confirms it and the dialog closes. Cancel does nothing.
 */
package com.health.app.obvalin.view.page;

import com.health.app.obvalin.R;
import strings.StringDecoder;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;

import sync.UserDataSyncManager;

import app.dialog.AlarmEditDialog;
import app.model.ListItem;

import util.ChartUtils;

public final class ItemSaveCallback implements AlarmEditDialog.ValueListener {
    /**
     * The record as it was selected before editing, used only in the duplicate check.
     */
    public final ListItem item;
    public final AlarmEditDialog dialog;

    @Override
    public final void onConfirm(ListItem listItem) {
        if (UserDataSyncManager.Companion.getInstance().reminders.exists(listItem, this.item)) {
            ChartUtils.showToast(R.string.health_reminder_already_exists);
        } else {
            EventLogger.log(EventCategory.DEFAULT, EventAction.DEFAULT, StringDecoder.decode(""), null);
            // A saved edit always leaves the reminder enabled, even if it was switched off before.
            if (!listItem.enabled) {
                listItem.enabled = true;
            }
            UserDataSyncManager.Companion.getInstance().reminders.update(listItem);
            ChartUtils.showToast(R.string.reminder_updated);
            this.dialog.dismissAllowingStateLoss();
        }
    }

    public ItemSaveCallback(ListItem listItem, AlarmEditDialog alarmEditDialog) {
        this.item = listItem;
        this.dialog = alarmEditDialog;
    }

    @Override
    public final void onCancel() {
    }
}
