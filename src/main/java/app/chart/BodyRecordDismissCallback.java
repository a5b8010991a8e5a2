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
        String decode = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.BUTTON;
        EventAction eventAction = EventAction.CLICK;
        EventLabel eventLabel = EventLabel.RECORD;
        EventLogger.logLabel(decode, eventCategory, eventAction, eventLabel);
        BodyRecordFragment bodyRecordFragment = this.fragment;
        ViewDataBinding viewBinding = bodyRecordFragment.binding;
        HapticsHelper.apply(viewBinding != null ? viewBinding.getRoot() : null);
        try {
            this.fragment.resultLauncher3.launch(ActionType.NOTIFICATION);
        } catch (Exception e) {
            this.fragment.resultLauncher3.launch(ActionType.NOTIFICATION_SETTINGS);
        }
    }

    @Override
    public final void onDismiss() {
        String decode = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.BUTTON;
        EventAction eventAction = EventAction.CLICK;
        EventLabel eventLabel = EventLabel.RECORD;
        EventLogger.logLabel(decode, eventCategory, eventAction, eventLabel);
    }
}
