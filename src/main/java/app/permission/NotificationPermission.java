package app.permission;

import androidx.core.app.NotificationManagerCompat;

import common.AppContext;

/** Whether the app may post notifications (the user's switch, and on Android 13 the runtime permission). */
public final class NotificationPermission {
    public static final NotificationPermission INSTANCE = new NotificationPermission();

    private NotificationPermission() {
    }

    public static boolean isGranted() {
        return NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
    }
}
