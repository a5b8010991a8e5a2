package action;

/** What a permission launcher asks for: the camera, the notification permission, or the notification settings page. */
public enum ActionType {
    CAMERA,
    NOTIFICATION,
    NOTIFICATION_SETTINGS
}
