package analytics;

import java.util.Locale;

/**
 * The action of an analytics event (the second enum that EventLogger takes). The files name it
 * from several packages and under several enum names; all point here, with the union of their constants.
 */
public enum EventAction {
    ALT, CLICK, CONSENT, DEFAULT, DETAIL, DIALOG, ENTER, HOME,
    INSTANCE, OPEN, RESULT, SESSION, SHOW, STATUS, TRACK, VIEW,
    close;

    /** The text that the event carries. */
    public final String value = name().toLowerCase(Locale.ROOT);
}
