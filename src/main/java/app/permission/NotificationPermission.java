package app.permission;

import androidx.core.app.NotificationManagerCompat;

import common.AppContext;

/** Whether the app may post notifications. */
public final class NotificationPermission {
    public static final NotificationPermission INSTANCE = new NotificationPermission();

    private NotificationPermission() {
    }

    public static boolean isGranted() {
        return NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
    }
}
