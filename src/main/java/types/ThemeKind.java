package types;

/** Where the app was opened from: value travels in the launch intent, tab is the home tab it opens on. */
public enum ThemeKind {
    LAUNCHER(0),
    RESTART(1),
    PUSH(2),
    NOTIFICATION_BAR(3),
    WIDGET_SMALL(4),
    WIDGET_MEDIUM(5),
    WIDGET_LARGE(6),
    SHORTCUT(7),
    REMINDER(8),
    ALARM(9),
    RESULT(10),
    FLOATING(11);

    public final int value;
    public final int tab = 0;

    ThemeKind(int value) {
        this.value = value;
    }
}
