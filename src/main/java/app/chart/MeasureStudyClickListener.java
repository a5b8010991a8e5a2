/*
 * Click listener for MeasurePanelFragment whose behaviour is chosen by kind. Kind 0 logs the
 * click, then opens the measure screen if permission is granted, or else asks for the camera
 * action through the fragment's launcher. Kind 1 only asks for the camera action. Any other kind
 * logs the click and starts MeasureStudyScreen with the MEASURE_STUDY label key as an extra.
 */
package app.chart;

import strings.StringDecoder;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.health.viewmodel.MeasureViewModel;

import com.health.app.obvalin.view.page.MeasureStudyScreen;

public final class MeasureStudyClickListener implements View.OnClickListener {
    public final int kind;
    public final MeasurePanelFragment owner;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                analytics.EventLogger.logAction(
                        analytics.EventCategory.DEFAULT,
                        analytics.EventAction.DEFAULT,
                        strings.StringDecoder.decode(""),
                        null);

                // Without permission, this click requests the camera action and does not open the
                // measure screen.
                if (app.permission.PermissionState.isGranted()) {
                    final MeasureViewModel measureViewModel = owner.viewModel;
                    // A null model means the click is logged but no screen opens.
                    if (measureViewModel != null) {
                        measureViewModel.openMeasureScreen();
                    }
                } else {
                    owner.activityLauncher.launch(action.ActionType.CAMERA);
                }
                break;
            }
            case 1: {
                // Launches the camera request with no logging and no permission check.
                owner.activityLauncher.launch(action.ActionType.CAMERA);
                break;
            }
            // Every kind other than 0 or 1 takes this branch.
            default: {
                Fragment owner = this.owner;

                analytics.EventLogger.logAction(
                        analytics.EventCategory.DEFAULT,
                        analytics.EventAction.DEFAULT,
                        strings.StringDecoder.decode(""),
                        null
                );
                final Context activity = owner.getActivity();
                // getActivity returns null when the fragment is not attached; the click is then
                // logged but nothing starts.
                if (activity != null) {
                    final String key = analytics.EventLabel.MEASURE_STUDY.key;
                    final Intent intent = new Intent(activity, MeasureStudyScreen.class);
                    // The label key is passed under an extra name produced by StringDecoder.
                    intent.putExtra(strings.StringDecoder.decode(""), key);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * The argument order differs from the field order: the first argument is the owner and the
     * second the kind.
     */
    public MeasureStudyClickListener(MeasurePanelFragment owner, int n) {
        this.kind = n;
        this.owner = owner;
    }
}
