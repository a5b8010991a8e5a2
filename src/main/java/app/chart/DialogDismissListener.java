/*
 * Dialog callback owned by a ChartFragment. Both cancel and dismiss log a tracking event labelled
 * DIALOG. Cancel also applies haptic feedback to the fragment's root view and opens notification
 * settings through the fragment's resultLauncher2.
 */
package app.chart;

import action.ActionType;

import strings.StringDecoder;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.dialog.DismissDialogFragment;
import app.ui.binding.HealthHomeBaseBinding;
import app.base.BaseFragment;

public final class DialogDismissListener implements DismissDialogFragment.DismissCallback {
    public final ChartFragment fragment;

    public DialogDismissListener(ChartFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onCancel() {
        String screen = strings.StringDecoder.decode("");
        analytics.EventCategory eventCategory = analytics.EventCategory.APP;
        analytics.EventAction action = analytics.EventAction.TRACK;
        analytics.EventLabel label = analytics.EventLabel.DIALOG;
        analytics.EventLogger.logLabel(screen, eventCategory, action, label);


        ChartFragment fragment = this.fragment;

        BaseFragment baseFragment = fragment;
        // When the binding is null, view stays null and is still passed to HapticsHelper.apply.
        ViewDataBinding byt = ((HealthHomeBaseBinding) baseFragment.binding);

        View view = null;

        if (byt != null) {
            view = byt.getRoot();
        }

        haptics.HapticsHelper.apply(view);

        // The launch is tried with NOTIFICATION first. Only if that throws is it retried with
        // NOTIFICATION_SETTINGS, and an exception from the retry is not caught here.
        try {
            fragment.resultLauncher2.launch(ActionType.NOTIFICATION);
        } catch (Exception e) {
            
            
            fragment.resultLauncher2.launch(ActionType.NOTIFICATION_SETTINGS);
        }
    }

    
    @Override
    public final void onDismiss() {
        String screen = strings.StringDecoder.decode("");
        analytics.EventCategory eventCategory = analytics.EventCategory.APP;
        analytics.EventAction action = analytics.EventAction.TRACK;
        analytics.EventLabel label = analytics.EventLabel.DIALOG;
        analytics.EventLogger.logLabel(screen, eventCategory, action, label);
    }
}
