package app.chart;

import androidx.databinding.ViewDataBinding;

import app.ui.binding.ChartScreenBinding;
import app.dialog.DismissDialogFragment;
import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLabel;
import analytics.EventLogger;
import action.ActionType;
import haptics.HapticsHelper;
import strings.StringDecoder;
import kotlin.reflect.KProperty;

public final class BloodPressureDismissCallback implements DismissDialogFragment.DismissCallback {
    public final BloodPressureFragment fragment;

    public BloodPressureDismissCallback(BloodPressureFragment bloodPressureFragment) {
        this.fragment = bloodPressureFragment;
    }

    @Override
    public final void onCancel() {
        String decode = StringDecoder.decode("");
        EventCategory eventCategory = EventCategory.BUTTON;
        EventAction eventAction = EventAction.CLICK;
        EventLabel eventLabel = EventLabel.RECORD;
        EventLogger.logLabel(decode, eventCategory, eventAction, eventLabel);
        BloodPressureFragment bloodPressureFragment = this.fragment;
        ViewDataBinding viewBinding = bloodPressureFragment.binding;
        HapticsHelper.apply(viewBinding != null ? viewBinding.getRoot() : null);
        try {
            this.fragment.activityResultLauncher.launch(ActionType.NOTIFICATION);
        } catch (Exception e) {
            this.fragment.activityResultLauncher.launch(ActionType.NOTIFICATION_SETTINGS);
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
