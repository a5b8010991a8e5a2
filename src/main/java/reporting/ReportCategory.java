package reporting;

import java.util.Locale;

/** The category of an event that the app's own event log (app.analytics.EventLogger) records. */
public enum ReportCategory {
    AD, DEFAULT;

    /** The text the stored event carries; the files read it as name or code. */
    public final String name = name().toLowerCase(Locale.ROOT);
    public final String code = name;
}
