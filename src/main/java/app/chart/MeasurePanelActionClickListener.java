/*
 * One click listener for several MeasurePanelFragment controls, its branch chosen by the code
 * given at construction: 0 starts a measurement, 1 closes the screen through the model, and any
 * other value finishes the activity.
 */
package app.chart;

import android.app.Activity;
import android.view.View;

import app.permission.PermissionState;
import action.ActionType;
import analytics.EventLogger;
import analytics.EventAction;
import analytics.EventCategory;
import app.health.viewmodel.MeasureViewModel;
import strings.StringDecoder;

public final class MeasurePanelActionClickListener implements View.OnClickListener {
    public final int action;
    public final MeasurePanelFragment pieHost;

    public MeasurePanelActionClickListener(MeasurePanelFragment pieHost, int action) {
        this.action = action;
        this.pieHost = pieHost;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                final MeasurePanelFragment frag = this.pieHost;
                EventLogger.logEvent(EventCategory.PAGE,
                        EventAction.VIEW,
                        StringDecoder.decode(""),
                        null);
                // With permission granted the model opens the measure screen directly; otherwise
                // the fragment's launcher requests camera access, and the answer goes to
                // PermissionResultCallback.
                if (PermissionState.isGranted()) {
                    final MeasureViewModel model = frag.viewModel;
                    if (model != null) {
                        model.openMeasureScreen();
                    }
                } else {
                    frag.activityLauncher.launch(ActionType.CAMERA);
                }
                return;
            }
            case 1: {
                final MeasureViewModel model = this.pieHost.viewModel;
                if (model != null) {
                    model.closeScreen(null);
                }
                return;
            }
            // Reached by code 2 (footerText) or any other value; nothing happens while the
            // fragment has no activity.
            default: {
                final Activity activity = this.pieHost.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return;
            }
        }
    }
}
