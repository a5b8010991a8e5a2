/*
 * Turns each analytics call into one Firebase Analytics event. Every public method is a static
 * entry point that ends in record, which packs the category and action texts and any extra
 * parameters into a Bundle logged under the given event name. Map-form methods pass their
 * parameters straight through, while label-form methods first join their labels into a single
 * label parameter through labelParams. No state is kept between calls, and the instance fields all
 * hold the one stateless instance.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import common.AppContext;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's analytics facade. Each call builds one event (a name, its category and action, and its
 * labels or extra parameters) and hands it to Firebase Analytics. The files name it from several
 * packages (EventLogger, Tracker, EventTracker, Analytics ...) and by many method names; all point here.
 * Two call forms: (category, action, name, extra parameters) and (name, category, action, labels).
 */
public final class EventLogger {
    /**
     * The single instance; Companion, companion and instance are the same object, so a caller
     * reaching it under any of these names gets the same logger.
     */
    public static final EventLogger INSTANCE = new EventLogger();
    public static final EventLogger Companion = INSTANCE;
    public static final EventLogger companion = INSTANCE;
    public static final EventLogger instance = INSTANCE;

    /** Keys of the parameters that the callers add. */
    public static final String PARAM_KEY = "key";
    public static final String PARAM_SOURCE = "source";
    public static final String PARAM_STATE = "state";
    public static final String PARAM_DURATION = "duration";
    public static final String KEY_MESSAGE = "message";
    /**
     * Keys that record writes itself; caller parameters are written after them, so a parameter
     * with the same key replaces the value, e.g. params {category=x} makes the event's category
     * text "x".
     */
    static final String PARAM_CATEGORY = "category";
    static final String PARAM_ACTION = "action";
    /**
     * Key under which labelParams stores the joined labels.
     */
    static final String PARAM_LABEL = "label";

    /**
     * Private, so INSTANCE stays the only instance.
     */
    private EventLogger() {
    }

    /**
     * Map form; params may be null, in which case the event carries only category and action.
     * Every other method with this parameter order does exactly the same.
     */
    public static void log(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    /**
     * Label form; the varargs are joined by labelParams into one label parameter. Every other
     * method with this parameter order behaves identically, so callers may use any of these names.
     */
    public static void log(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logAction(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logAction(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logCategory(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logClick(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logDetail(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logDetailed(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logEvent(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logEvent(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logEventFrom(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logEventWithExtra(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logEventWithLabel(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logEventWithLevel(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logEventWithParams(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logExtraEvent(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logFull(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logLabel(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logLabeledEvent(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logPage(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logResult(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logScreen(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logScreen(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logShow(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logSource(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logSourceEvent(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logStart(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logStatusEvent(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logWithLabel(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void logWithLabel(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logWithLabels(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logWithOption(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logWithParam(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logWithParams(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logWithSource(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void logWithTag(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void track(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void track(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void trackEvent(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void trackPage(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    public static void trackScreen(EventCategory category, EventAction action, String name, Map<String, ?> params) {
        record(name, category, action, params);
    }

    public static void trackWithLabel(String name, EventCategory category, EventAction action, EventLabel... labels) {
        record(name, category, action, labelParams(labels));
    }

    /**
     * Joins the non-null labels' values with "_" and returns them as the single label entry, e.g.
     * labels with values "home", null and "open" give label "home_open"; with no labels the entry
     * is still present with an empty text.
     */
    private static Map<String, ?> labelParams(EventLabel[] labels) {
        StringBuilder text = new StringBuilder();
        for (EventLabel label : labels) {
            if (label != null) {
                // The separator is added only once text is non-empty, so a null label leaves no
                // doubled or leading "_".
                text.append(text.length() == 0 ? "" : "_").append(label.value);
            }
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put(PARAM_LABEL, text.toString());
        return params;
    }

    /** The one recording path: the event goes to Firebase Analytics. */
    static void record(String name, EventCategory category, EventAction action, Map<String, ?> params) {
        // Category and action go in first as their lowercase enum names, e.g. CLICK becomes
        // "click".
        Bundle bundle = new Bundle();
        bundle.putString(PARAM_CATEGORY, category.value);
        bundle.putString(PARAM_ACTION, action.value);
        // A null map is skipped, so the event still carries category and action.
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // Every value becomes text through String.valueOf: a number 42 becomes "42" and a
                // null value becomes "null".
                bundle.putString(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // The Firebase instance is looked up on each call from AppContext.getContext(), which must
        // already return a usable context when the first event is logged.
        FirebaseAnalytics.getInstance(AppContext.getContext()).logEvent(name, bundle);
    }
}
