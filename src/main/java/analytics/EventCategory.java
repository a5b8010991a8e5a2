package analytics;

import java.util.Locale;

/**
 * The category of an analytics event (the first enum that EventLogger takes). The files name it
 * from several packages and under several enum names; all point here, with the union of their constants.
 */
public enum EventCategory {
    AD, ALARM, ALERT_CARD, APP, BODY, BUTTON, CLICK, DEFAULT,
    DIALOG, GENERAL, HEALTH, INSTANCE, LAUNCH, MEASURE, PAGE, RECORD,
    SCREEN, SETTINGS, UI, USER_ACTION, VIEW, general;

    /** The text that the event carries. */
    public final String value = name().toLowerCase(Locale.ROOT);
}
