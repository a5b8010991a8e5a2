/*
 * Click listener for ToolGridFragment in which the action code given at construction selects the
 * behaviour. Codes 0 and 1 log a tracking event and, when the fragment's HeartStatusModel exists,
 * navigate to the BP or BS record screen with an intent holding the int extra 1 and flags 4. Any
 * other code logs a TOOL label, applies haptics to the clicked view and launches the fragment's
 * settingsLauncher for notifications, with notification settings as the fallback.
 */
package app.chart;

import action.ActionType;

import strings.StringDecoder;

import android.content.Intent;
import android.view.View;

import app.health.viewmodel.HeartStatusModel;
import app.base.BaseFragment;
import com.health.app.obvalin.view.page.BPRecordScreen;
import com.health.app.obvalin.view.page.BSRecordScreen;

public final class RecordClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 for the BP record screen, 1 for the BS record screen, and any
     * other value for the default branch.
     */
    public final int action;
    
    public final ToolGridFragment fragment;

    public RecordClickListener(ToolGridFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                BaseFragment f = (BaseFragment) fragment;
                // The cast requires the fragment's view model to be a HeartStatusModel. When it is
                // null, nothing is logged and no screen opens.
                HeartStatusModel model = (HeartStatusModel) f.viewModel;
                if (model != null) {
                    String eventName = strings.StringDecoder.decode("");
                    analytics.EventCategory eventCategory = analytics.EventCategory.APP;
                    analytics.EventAction eventAction = analytics.EventAction.TRACK;


                    analytics.EventLogger.logEvent(eventCategory, eventAction, eventName, null);
                    Intent intent = new Intent();
                    intent.putExtra(strings.StringDecoder.decode(""), 1);
                    Class targetClass = BPRecordScreen.class;
                    // Both record branches pass the same flag value 4, which Navigator.navigate
                    // interprets.
                    int flags = 4;
                    
                    // Navigation goes through the view model rather than the fragment, so it
                    // depends on the model that was checked above.
                    app.base.Navigator.navigate(model, intent, targetClass, flags);
                }
                break;
            }

            case 1: {
                BaseFragment f = (BaseFragment) fragment;
                HeartStatusModel model = (HeartStatusModel) f.viewModel;

                if (model != null) {
                    String eventName = strings.StringDecoder.decode("");
                    analytics.EventCategory eventCategory = analytics.EventCategory.APP;
                    analytics.EventAction eventAction = analytics.EventAction.TRACK;


                    analytics.EventLogger.logEvent(eventCategory, eventAction, eventName, null);
                    Intent intent = new Intent();
                    intent.putExtra(strings.StringDecoder.decode(""), 1);
                    Class targetClass = BSRecordScreen.class;
                    int flags = 4;

                    app.base.Navigator.navigate(model, intent, targetClass, flags);
                }
                break;
            }

            default: {
                // This branch does not check the view model, so it runs even when the fragment has
                // none.
                ToolGridFragment f = fragment;

                String eventName = strings.StringDecoder.decode("");
                analytics.EventCategory eventCategory = analytics.EventCategory.APP;
                analytics.EventAction eventAction = analytics.EventAction.TRACK;
                analytics.EventLabel eventType = analytics.EventLabel.TOOL;


                analytics.EventLogger.logLabel(eventName, eventCategory, eventAction, eventType);


                // Haptics are applied to the view that was clicked, not to the fragment's root.
                haptics.HapticsHelper.apply(view);

                // NOTIFICATION is tried first, and only an exception from that launch leads to
                // NOTIFICATION_SETTINGS. A second exception propagates out of onClick.
                try {
                    ActionType state = ActionType.NOTIFICATION;
                    f.settingsLauncher.launch(state);
                } catch (Exception e) {
                    f.settingsLauncher.launch(ActionType.NOTIFICATION_SETTINGS);
                }

                break;
            }
        }
    }
}
