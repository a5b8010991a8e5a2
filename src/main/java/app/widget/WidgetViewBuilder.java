/*
 * Turns one alert kind into Android widget content: subclasses supply the layout id, the
 * AlertCardType and three binding hooks, and the final methods here inflate RemoteViews around
 * those hooks and build PendingIntents that open AppStartingScreen. Each instance fixes three
 * values when it is constructed: a Snapshot from the sync manager, a random theme index and a
 * random index into a string array. createLaunchIntent fills the intent without checks, while
 * createConditionalIntent first tests the Snapshot field tied to the kind and returns null when it
 * does not equal 1. Both map the kind's ordinal to a theme kind and an action kind and take their
 * request code from getRequestCode.
 */
package app.widget;

import com.health.app.obvalin.R;
import strings.StringDecoder;

import app.model.Snapshot;

import types.ActionKind;
import types.ThemeKind;
import types.ThemeMode;

import alert.AlertCardType;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import com.health.app.obvalin.view.page.AppStartingScreen;

import common.AppContext;
import util.ChartUtils;

import core.CachedValue;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;

import sync.UserDataSyncManager;

/**
 * Builds widget RemoteViews and the pending intents that open the app.
 */
public abstract class WidgetViewBuilder {
    /**
     * One-element array of Kotlin property references for this class, filled once in the static
     * initializer below when the class loads.
     */
    public static final KProperty<Object>[] PROPERTIES;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(WidgetViewBuilder.class, StringDecoder.decode(""), StringDecoder.decode(""), 0);
        PROPERTIES = properties;
    }

    /**
     * Read once, in the field initializer, so later changes to the stored snapshots are not seen
     * by this instance; it may be null, which is why createConditionalIntent checks it before
     * touching any of its fields.
     */
    public final Snapshot widgetState = UserDataSyncManager.Companion.getInstance().snapshots.dao.daoAt(0);
    /**
     * Picks an index in 0 until ThemeMode.values().length, for example 0..3 when four modes exist;
     * resolveTheme then looks for the mode whose value equals it. Kotlin's IntRange.random throws
     * NoSuchElementException if the range is empty, so construction would fail with no ThemeMode
     * constants.
     */
    public final int themeIndex = RangesKt.random(CollectionsKt.getIndices(ArraysKt.toList(ThemeMode.values())), Random.Default);
    /**
     * Random position in the article_titles_tertiary string array, drawn once per instance, so
     * every intent from the same builder carries the same number; an empty array makes the range
     * empty and construction throws as above.
     */
    public final int defaultIndex = RangesKt.random(CollectionsKt.getIndices(ArraysKt.toList(AppContext.getContext().getResources().getStringArray(R.array.article_titles_tertiary))), Random.Default);
    /**
     * Returns the layout resource used for this widget.
     */
    public abstract int getLayoutId();

    /**
     * Returns the kind of alert this builder handles.
     */
    public abstract AlertCardType getKind();

    /**
     * Prepares layout-specific state before the fixed layout is inflated.
     */
    public abstract void prepareLayout();

    /**
     * Binds layout-specific content to the secondary views.
     *
     * @param views the remote views to populate
     */
    public abstract void bindSecondaryViews(RemoteViews views);

    /**
     * Binds layout-specific content to the primary views.
     *
     * @param views the remote views to populate
     */
    public abstract void bindPrimaryViews(RemoteViews views);

    /**
     * Builds the primary remote views for the widget.
     *
     * @return configured remote views
     */
    public final RemoteViews buildLayoutViews() {
        // The layout comes from the subclass, and the views are bound before they are returned, so
        // callers receive a filled RemoteViews rather than an empty inflation.
        RemoteViews views = new RemoteViews(AppContext.getContext().getPackageName(), getLayoutId());
        bindPrimaryViews(views);
        return views;
    }

    /**
     * Builds the fixed remote views for the widget.
     *
     * @return an inflated fixed layout
     */
    public final RemoteViews buildFixedViews() {
        // prepareLayout must run before bindSecondaryViews, since it is the hook meant to set up
        // subclass state that the binding reads; swapping the two calls would bind with that state
        // not yet prepared.
        prepareLayout();
        // Unlike buildLayoutViews, this always inflates the shared card_fixed layout, so every
        // subclass binds its secondary content into the same view ids.
        RemoteViews views = new RemoteViews(AppContext.getContext().getPackageName(), R.layout.card_fixed);
        bindSecondaryViews(views);
        return views;
    }

    /**
     * Builds a pending intent that launches the main app.
     *
     * @return a configured pending intent
     */
    public final PendingIntent createLaunchIntent() {
        Intent intent = new Intent(AppContext.getContext(), AppStartingScreen.class);
        // NEW_TASK is needed because the activity is started from a widget rather than from an
        // activity context, and CLEAR_TASK, which only works together with NEW_TASK, discards any
        // existing task so the app opens fresh at AppStartingScreen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The switch uses the enum's ordinal, so the mapping depends on the declaration order of
        // AlertCardType: ordinal 0 is the notification-bar case, 1 to 4 are reminder, 5 to 8
        // alarm, 9 to 12 result and 13 to 16 floating, each group cycling through blood pressure,
        // heart rate, blood sugar and BMI. Reordering that enum silently changes which screen
        // opens. An ordinal above 16 matches no case, and the intent is sent without extras.
        switch (getKind().ordinal()) {
            case 0 -> {
                // Only the notification-bar kind sends a theme and an index, both taken from
                // values fixed when this instance was built, so repeated calls on one builder send
                // the same pair.
                intent.putExtra(StringDecoder.decode(""), resolveTheme());
                intent.putExtra(StringDecoder.decode(""), defaultIndex);
                intent.putExtra(StringDecoder.decode(""), ThemeKind.NOTIFICATION_BAR.value);
            }
            case 1 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
            }
            case 2 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
            }
            case 3 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
            }
            case 4 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
            }
            case 5 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
            }
            case 6 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
            }
            case 7 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
            }
            case 8 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
            }
            case 9 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
            }
            case 10 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
            }
            case 11 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
            }
            case 12 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
            }
            case 13 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
            }
            case 14 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
            }
            case 15 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
            }
            case 16 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
            }
        }
        // Kinds sharing a request code resolve to the same PendingIntent identity, because Android
        // compares request code and intent target but not extras; whether the extras set here
        // replace the earlier ones depends on the flags returned by ChartUtils.getFlags.
        return PendingIntent.getActivity(AppContext.getContext(), getRequestCode(), intent, ChartUtils.getFlags());
    }

    /**
     * Builds a pending intent for this kind, but only when its entry in the
     * widget state has status 1.
     *
     * @return a configured pending intent, or null if the entry is missing or not active
     */
    public final PendingIntent createConditionalIntent() {
        Intent intent = new Intent(AppContext.getContext(), AppStartingScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Same ordinal-to-extras mapping as createLaunchIntent, but each case first checks one
        // Snapshot field; a null snapshot, a null field or a value other than 1 returns null
        // before any extra is added.
        switch (getKind().ordinal()) {
            case 0 -> {
                // The ordinal-0 case tests background.length; other cases test differently named
                // members such as column, flags, dayOfWeek, level or value, each compared with 1.
                boolean hasContent = widgetState != null && widgetState.background != null && widgetState.background.length == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), resolveTheme());
                    intent.putExtra(StringDecoder.decode(""), defaultIndex);
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.NOTIFICATION_BAR.value);
                } else {
                    return null;
                }
            }
            case 1 -> {
                boolean hasContent = widgetState != null && widgetState.foreground != null && widgetState.foreground.length == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
                } else {
                    return null;
                }
            }
            case 2 -> {
                boolean hasContent = widgetState != null && widgetState.border != null && widgetState.border.column == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
                } else {
                    return null;
                }
            }
            case 3 -> {
                boolean hasContent = widgetState != null && widgetState.shadow != null && widgetState.shadow.length == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
                } else {
                    return null;
                }
            }
            case 4 -> {
                boolean hasContent = widgetState != null && widgetState.overlay != null && widgetState.overlay.length == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.REMINDER.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
                } else {
                    return null;
                }
            }
            case 5 -> {
                boolean hasContent = widgetState != null && widgetState.frame != null && widgetState.frame.flags == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
                } else {
                    return null;
                }
            }
            case 6 -> {
                boolean hasContent = widgetState != null && widgetState.icon != null && widgetState.icon.flags == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
                } else {
                    return null;
                }
            }
            case 7 -> {
                boolean hasContent = widgetState != null && widgetState.badge != null && widgetState.badge.flags == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
                } else {
                    return null;
                }
            }
            case 8 -> {
                boolean hasContent = widgetState != null && widgetState.caption != null && widgetState.caption.dayOfWeek == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.ALARM.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
                } else {
                    return null;
                }
            }
            case 9 -> {
                boolean hasContent = widgetState != null && widgetState.tile != null && widgetState.tile.level == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
                } else {
                    return null;
                }
            }
            case 10 -> {
                boolean hasContent = widgetState != null && widgetState.token != null && widgetState.token.level == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
                } else {
                    return null;
                }
            }
            case 11 -> {
                boolean hasContent = widgetState != null && widgetState.label != null && widgetState.label.flags == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
                } else {
                    return null;
                }
            }
            case 12 -> {
                boolean hasContent = widgetState != null && widgetState.cell != null && widgetState.cell.flags == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.RESULT.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
                } else {
                    return null;
                }
            }
            // Ordinals 13 to 16 all test the same marker.value, so those four floating kinds are
            // either all available or all null together, unlike the other kinds, which each read
            // their own field.
            case 13 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.value == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_PRESSURE.value);
                } else {
                    return null;
                }
            }
            case 14 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.value == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.HEART_RATE.value);
                } else {
                    return null;
                }
            }
            case 15 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.value == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BLOOD_SUGAR.value);
                } else {
                    return null;
                }
            }
            case 16 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.value == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FLOATING.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.BMI.value);
                } else {
                    return null;
                }
            }
            // Any ordinal above 16 throws here, whereas createLaunchIntent lets such an ordinal
            // through with no extras.
            default -> throw new NoWhenBranchMatchedException();
        }
        // Reached only when the matching case found its field equal to 1; the request code is
        // shared with createLaunchIntent, so both methods can resolve to the same PendingIntent
        // for a given kind.
        return PendingIntent.getActivity(AppContext.getContext(), getRequestCode(), intent, ChartUtils.getFlags());
    }

    /**
     * Request code of the pending intents built for this kind.
     */
    public final int getRequestCode() {
        // Ordinals 13 to 16 each get their own code, so the four floating kinds can keep separate
        // PendingIntents, while ordinals 0 to 12 and any other ordinal fall to the single default
        // code and share one.
        return switch (getKind().ordinal()) {
            case 13 -> 2294547;
            case 14 -> 2294550;
            case 15 -> 2294548;
            case 16 -> 2294549;
            default -> 2294534;
        };
    }

    /**
     * Returns the theme mode whose value equals themeIndex, or the default one.
     */
    public final ThemeMode resolveTheme() {
        // A linear search over every constant compares each value field with the random index; the
        // value fields need not equal the ordinals, so for example an index of 2 matches only a
        // mode whose value is 2.
        for (ThemeMode kind : ThemeMode.values()) {
            if (kind.value == themeIndex) {
                return kind;
            }
        }
        // Reached when no mode's value equals themeIndex, so the caller always gets a non-null
        // mode.
        return ThemeMode.DEFAULT;
    }

    /**
     * Reads a stored boolean flag, false when it is not set.
     */
    public static boolean readBooleanFlag(String key) {
        // Static and independent of any builder instance; CachedValue.create is called on each use
        // with false as its default, and the boxed result is unboxed to a primitive.
        return CachedValue.create(AppContext.INSTANCE, key, false).get().booleanValue();
    }
}
