package app.chart;

import app.base.ActionKind;
import app.dialog.AlarmEditDialog;
import app.dispatch.UserDataSyncManager;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import analytics.EventLabel;
import app.model.ListItem;
import strings.StringDecoder;
import util.ChartUtils;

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
        UserDataSyncManager.Companion.getClass();
        if (UserDataSyncManager.Holder.getInstance().pendingQueue.isPending(listItem, null)) {
            ChartUtils.INSTANCE.getClass();
            ChartUtils.showToast(2131951702);
        }
        else {
            final int kindValue = listItem.kindValue;
            if (kindValue == ActionKind.BLOOD_PRESSURE.VALUE) {
                final EventLogger logger = EventLogger.INSTANCE;
                final String s = StringDecoder.decode("");
                final EventCategory category = EventCategory.SCREEN;
                final EventAction action = EventAction.VIEW;
                final EventLabel label = EventLabel.NONE;
                final EventLabel outcome = EventLabel.ADD;
                logger.getClass();
                EventLogger.logAction(s, category, action, label, outcome);
            }
            else if (kindValue == ActionKind.HEART_RATE.VALUE) {
                final EventLogger logger = EventLogger.INSTANCE;
                final String s = StringDecoder.decode("");
                final EventCategory category = EventCategory.SCREEN;
                final EventAction action = EventAction.VIEW;
                final EventLabel label = EventLabel.NONE;
                final EventLabel outcome = EventLabel.UPDATE;
                logger.getClass();
                EventLogger.logAction(s, category, action, label, outcome);
            }
            else if (kindValue == ActionKind.WEIGHT.VALUE) {
                final EventLogger logger = EventLogger.INSTANCE;
                final String s = StringDecoder.decode("");
                final EventCategory category = EventCategory.SCREEN;
                final EventAction action = EventAction.VIEW;
                final EventLabel label = EventLabel.NONE;
                final EventLabel outcome = EventLabel.DELETE;
                logger.getClass();
                EventLogger.logAction(s, category, action, label, outcome);
            }
            else if (kindValue == ActionKind.STEPS.VALUE) {
                final EventLogger logger = EventLogger.INSTANCE;
                final String s = StringDecoder.decode("");
                final EventCategory category = EventCategory.SCREEN;
                final EventAction action = EventAction.VIEW;
                final EventLabel label = EventLabel.NONE;
                final EventLabel outcome = EventLabel.CLEAR;
                logger.getClass();
                EventLogger.logAction(s, category, action, label, outcome);
            }
            UserDataSyncManager.Holder.getInstance().pendingQueue.enqueue(listItem);
            ChartUtils.INSTANCE.getClass();
            ChartUtils.showToast(2131951703);
            this.dialog.dismissAllowingStateLoss();
            BloodPressureFragment.showNotificationPrompt(this.fragment);
        }
    }
}
