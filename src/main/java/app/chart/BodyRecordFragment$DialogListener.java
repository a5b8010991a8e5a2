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
        if (UserDataSyncManager.Companion.getInstance().reminders.exists(listItem, null)) {
            ChartUtils.showToast(R.string.health_reminder_already_exists);
            return;
        }
        int kind = listItem.kind;
        if (kind == ActionKind.BLOOD_PRESSURE.value) {
            String eventName = StringDecoder.decode("");
            EventCategory eventCategory = EventCategory.BODY;
            EventAction eventAction = EventAction.CLICK;
            EventLabel eventSource = EventLabel.DEFAULT;
            EventLabel eventTag = EventLabel.ONE;
            EventLogger.logWithTag(eventName, eventCategory, eventAction, eventSource, eventTag);
        } else if (kind == ActionKind.HEART_RATE.value) {
            String eventName2 = StringDecoder.decode("");
            EventCategory eventCategory2 = EventCategory.BODY;
            EventAction eventAction2 = EventAction.CLICK;
            EventLabel eventSource2 = EventLabel.DEFAULT;
            EventLabel eventTag2 = EventLabel.TWO;
            EventLogger.logWithTag(eventName2, eventCategory2, eventAction2, eventSource2, eventTag2);
        } else if (kind == ActionKind.BLOOD_SUGAR.value) {
            String eventName3 = StringDecoder.decode("");
            EventCategory eventCategory3 = EventCategory.BODY;
            EventAction eventAction3 = EventAction.CLICK;
            EventLabel eventSource3 = EventLabel.DEFAULT;
            EventLabel eventTag3 = EventLabel.THREE;
            EventLogger.logWithTag(eventName3, eventCategory3, eventAction3, eventSource3, eventTag3);
        } else if (kind == ActionKind.BMI.value) {
            String eventName4 = StringDecoder.decode("");
            EventCategory eventCategory4 = EventCategory.BODY;
            EventAction eventAction4 = EventAction.CLICK;
            EventLabel eventSource4 = EventLabel.DEFAULT;
            EventLabel eventTag4 = EventLabel.FOUR;
            EventLogger.logWithTag(eventName4, eventCategory4, eventAction4, eventSource4, eventTag4);
        }
        UserDataSyncManager.Companion.getInstance().reminders.insert(listItem);
        ChartUtils.showToast(R.string.health_reminder_save_success);
        this.dialog.dismissAllowingStateLoss();
        BodyRecordFragment.requestPermissionsIfNeeded(this.fragment);
    }
}
