/*
 * Handles the home screen's confirm dialog. Confirm logs a selection event, registers the
 * binding's root view with ViewHelper, then launches the notification action, falling back to
 * notification settings if that throws. Dismiss logs an event, logs a second one only when the
 * stored settings make the user eligible, then adds one to the view model's counter preference.
 */
package app.ui.listeners;

import analytics.EventAction;
import analytics.EventCategory;
import analytics.EventLogger;
import analytics.EventLabel;

import android.os.Build;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.health.app.obvalin.view.page.HomeScreen;

import app.dialog.ConfirmDialog;

import action.ActionType;

import app.model.Span;

import strings.StringDecoder;

import sync.UserDataSyncManager;

import ui.ViewHelper;

import app.health.viewmodel.TabSelectModel;

public final class HomeDialogListener implements ConfirmDialog.ConfirmCallback {
    public final HomeScreen screen;

    public HomeDialogListener(HomeScreen homeScreen) {
        this.screen = homeScreen;
    }

    @Override
    public final void onConfirm() {
        EventLogger.INSTANCE.log(
                StringDecoder.decode(""),
                EventCategory.DEFAULT,
                EventAction.DEFAULT,
                EventLabel.SELECTED
        );
        ViewDataBinding binding = this.screen.binding;
        // The view is null when the screen has no binding, and it is passed to registerView either
        // way.
        View view = binding != null ? binding.getRoot() : null;
        ViewHelper.INSTANCE.registerView(view);
        // An exception from the first launch is caught and replaced by a launch of the settings
        // action. An exception from that second launch is not caught.
        try {
            this.screen.navigator.launch(ActionType.NOTIFICATION);
        } catch (Exception e) {
            this.screen.navigator.launch(ActionType.NOTIFICATION_SETTINGS);
        }
    }

    @Override
    public final void onDismiss() {
        boolean shouldLog = false;
        EventLogger.INSTANCE.logWithLabel(
                EventCategory.DEFAULT,
                EventAction.DEFAULT,
                StringDecoder.decode(""),
                null
        );
        TabSelectModel tabSelectModel = this.screen.viewModel;
        if (tabSelectModel != null) {
            int eligible;
            // Settings come from the shared sync manager's DAO, and a null read makes the user
            // ineligible.
            Span read = UserDataSyncManager.Companion.getInstance().settings.dao.read();
            if (read != null) {
                // Only on Android 13 (API 33) and newer, and when not suppressed
                if (!ViewHelper.INSTANCE.isSuppressed() && Build.VERSION.SDK_INT >= 33 && read.enabled) {
                    eligible = 1;
                } else {
                    eligible = 0;
                }
            } else {
                eligible = 0;
            }
            if (eligible == 1) {
                shouldLog = true;
            }
        }
        // True only when the view model exists and all three eligibility conditions held.
        if (shouldLog) {
            EventLogger.INSTANCE.log(StringDecoder.decode(""), EventCategory.DEFAULT, EventAction.DEFAULT, EventLabel.DEFAULT_ITEM);
        }
        TabSelectModel model = this.screen.viewModel;
        if (model != null) {
            // Counts every dismissal while the view model exists, whether or not the extra event
            // was logged. For example, a stored 4 becomes 5.
            int count = ((Number) model.countPref.get()).intValue() + 1;
            model.countPref.set(count);
        }
    }
}
