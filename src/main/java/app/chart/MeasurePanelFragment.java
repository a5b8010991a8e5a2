/*
 * Drives a measurement start panel whose right panel is visible only while PermissionState reports
 * no permission. setupViews copies a retry count from the launching intent into the model and
 * attaches six click handlers, alternating MeasureStudyClickListener and
 * MeasurePanelActionClickListener with codes 0 to 2. Every onResume re-checks the permission and
 * calls applyDisplayState, which logs an event and sets the panel's visibility. firstResume makes
 * only the first granted resume after setupViews log the label that reflects the retry count.
 */
package app.chart;

import com.health.app.obvalin.R;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import analytics.EventLabel;
import analytics.EventCategory;
import analytics.EventAction;
import analytics.EventLogger;
import app.base.BaseFragment;
import action.ActionType;
import app.health.viewmodel.MeasureViewModel;
import app.permission.PermissionContract;
import app.permission.PermissionState;
import app.ui.binding.ActionPanelBinding;
import strings.StringDecoder;

public final class MeasurePanelFragment extends BaseFragment<ActionPanelBinding, MeasureViewModel> {

    public final ActivityResultLauncher<ActionType> activityLauncher;
    public boolean firstResume;

    public MeasurePanelFragment() {
        super(MeasureViewModel.class, R.layout.fragment_action_panel);

        // registerForActivityResult must be called before the fragment is created, so the launcher
        // is made in the constructor; its answers go to PermissionResultCallback.
        this.activityLauncher = registerForActivityResult(new PermissionContract(), new PermissionResultCallback());

        this.firstResume = true;
    }

    @Override
    public final void setupViews() {
        // Reset each time views are built, so a recreated view logs its first-resume event again.
        this.firstResume = true;
        MeasureViewModel v = this.viewModel;
        Intent intent = null;
        if (v != null) {
            Activity activity = this.getActivity();
            if (activity != null) intent = activity.getIntent();
            if (intent != null) {
                // A missing extra gives 0, which later maps to the plain MEASURE label.
                v.retryCount = intent.getIntExtra(StringDecoder.decode(""), 0);
            }
        }

        ActionPanelBinding b = this.binding;
        if (b != null) {
            View t = b.resetButton;
            if (t != null) {
                t.setOnClickListener(new MeasureStudyClickListener(this, 0));
            }
        }

        ActionPanelBinding b1 = this.binding;
        if (b1 != null) {
            View v2 = b1.animationView;
            if (v2 != null) {
                v2.setOnClickListener(new MeasurePanelActionClickListener(this, 0));
            }
        }

        ActionPanelBinding b2 = this.binding;
        if (b2 != null) {
            View t2 = b2.cancelButton;
            if (t2 != null) {
                t2.setOnClickListener(new MeasureStudyClickListener(this, 1));
            }
        }

        ActionPanelBinding b3 = this.binding;
        if (b3 != null) {
            View v3 = b3.titleText;
            if (v3 != null) {
                v3.setOnClickListener(new MeasurePanelActionClickListener(this, 1));
            }
        }

        ActionPanelBinding b4 = this.binding;
        if (b4 != null) {
            View t3 = b4.subtitleText;
            if (t3 != null) {
                t3.setOnClickListener(new MeasureStudyClickListener(this, 2));
            }
        }

        ActionPanelBinding b5 = this.binding;
        if (b5 != null) {
            View t4 = b5.footerText;
            if (t4 != null) {
                t4.setOnClickListener(new MeasurePanelActionClickListener(this, 2));
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (PermissionState.isGranted()) {
            this.applyDisplayState(false);
        } else {
            this.applyDisplayState(true);
        }
    }

    /**
     * visible is true when permission is missing; it controls both which event is logged and
     * whether the right panel shows.
     */
    public final void applyDisplayState(boolean visible) {
        String s;
        EventCategory category;
        EventLabel placement;
        View rightPanel = null;
        if (visible) {
            s = StringDecoder.decode("");
            category = EventCategory.GENERAL;
            // A screen view is tracked on every resume without permission, and firstResume is left
            // untouched.
            EventLogger.trackScreen(category, EventAction.DEFAULT, s, null);
        } else if (this.firstResume) {
            this.firstResume = false;
            s = StringDecoder.decode("");
            category = EventCategory.GENERAL;

            MeasureViewModel v = this.viewModel;
            Integer v2 = null;
            if (v != null) {
                v2 = v.retryCount;
            }

            // Retry count 1 gives MEASURE_RETRY; 0, any other value, or no model gives MEASURE.
            // For example, an intent carrying 1 logs MEASURE_RETRY on the first granted resume
            // only.
            placement = v2 == null || v2.intValue() != 0
                    ? v2 == null || v2.intValue() != 1 ? EventLabel.MEASURE : EventLabel.MEASURE_RETRY
                    : EventLabel.MEASURE;
            EventLogger.track(s, category, EventAction.DEFAULT, placement);
        } else {
            // Later granted resumes always log MEASURE.
            s = StringDecoder.decode("");
            category = EventCategory.GENERAL;
            placement = EventLabel.MEASURE;
            EventLogger.track(s, category, EventAction.DEFAULT, placement);
        }

        ActionPanelBinding b = this.binding;
        if (b != null) {
            rightPanel = b.rightPanel;
        }

        if (rightPanel != null) {
            // 0 and 8 are View.VISIBLE and View.GONE, so the hidden panel takes no layout space.
            rightPanel.setVisibility((visible ? 0 : 8));
        }
    }
}
