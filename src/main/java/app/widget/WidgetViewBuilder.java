package app.widget;

import strings.StringDecoder;

import util.CursorUtil;

import app.model.Snapshot;

import kinds.ActionKind;
import kinds.ThemeKind;
import kinds.ThemeMode;

import alert.AlertCardType;

import android.app.PendingIntent;
import android.content.Intent;
import android.widget.RemoteViews;

import com.health.app.obvalin.view.page.AppStartingScreen;

import common.AppContext;
import util.ChartUtils;

import errors.UnhandledKindException;

import meta.Property;

import prefs.Store;

import reflection.ReflectionPropertyRef;

/**
 * Builds widget RemoteViews and the pending intents that open the app.
 */
public abstract class WidgetViewBuilder {
    public static final Property<Object>[] PROPERTIES;

    static {
        Property[] properties = new Property[1];
        properties[0] = new ReflectionPropertyRef(WidgetViewBuilder.class, StringDecoder.decode(""), StringDecoder.decode(""));
        PROPERTIES = properties;
    }

    public final Snapshot widgetState = Sync.UserDataSyncManager.Holder.getInstance().store.open();
    public final int themeIndex = CursorUtil.indexOf(Registry.Table.index, Converters.ListOps.toList(ThemeMode.values()));
    public final int defaultIndex = CursorUtil.indexOf(Registry.Table.index, Converters.ListOps.toList(AppContext.getContext().getResources().getStringArray(2130903131)));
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
        prepareLayout();
        RemoteViews views = new RemoteViews(AppContext.getContext().getPackageName(), 2131558894);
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
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        switch (getKind().ordinal()) {
            case 0 -> {
                intent.putExtra(StringDecoder.decode(""), resolveTheme());
                intent.putExtra(StringDecoder.decode(""), defaultIndex);
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FEATURED.value);
            }
            case 1 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
            }
            case 2 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
            }
            case 3 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
            }
            case 4 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
            }
            case 5 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
            }
            case 6 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
            }
            case 7 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
            }
            case 8 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
            }
            case 9 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
            }
            case 10 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
            }
            case 11 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
            }
            case 12 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
            }
            case 13 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
            }
            case 14 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
            }
            case 15 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
            }
            case 16 -> {
                intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
            }
        }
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
        switch (getKind().ordinal()) {
            case 0 -> {
                boolean hasContent = widgetState != null && widgetState.frame != null && widgetState.frame.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), resolveTheme());
                    intent.putExtra(StringDecoder.decode(""), defaultIndex);
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FEATURED.value);
                } else {
                    return null;
                }
            }
            case 1 -> {
                boolean hasContent = widgetState != null && widgetState.shadow != null && widgetState.shadow.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
                } else {
                    return null;
                }
            }
            case 2 -> {
                boolean hasContent = widgetState != null && widgetState.tile != null && widgetState.tile.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
                } else {
                    return null;
                }
            }
            case 3 -> {
                boolean hasContent = widgetState != null && widgetState.background != null && widgetState.background.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
                } else {
                    return null;
                }
            }
            case 4 -> {
                boolean hasContent = widgetState != null && widgetState.overlay != null && widgetState.overlay.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FIRST_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
                } else {
                    return null;
                }
            }
            case 5 -> {
                boolean hasContent = widgetState != null && widgetState.foreground != null && widgetState.foreground.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
                } else {
                    return null;
                }
            }
            case 6 -> {
                boolean hasContent = widgetState != null && widgetState.border != null && widgetState.border.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
                } else {
                    return null;
                }
            }
            case 7 -> {
                boolean hasContent = widgetState != null && widgetState.badge != null && widgetState.badge.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
                } else {
                    return null;
                }
            }
            case 8 -> {
                boolean hasContent = widgetState != null && widgetState.token != null && widgetState.token.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.SECOND_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
                } else {
                    return null;
                }
            }
            case 9 -> {
                boolean hasContent = widgetState != null && widgetState.cell != null && widgetState.cell.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
                } else {
                    return null;
                }
            }
            case 10 -> {
                boolean hasContent = widgetState != null && widgetState.label != null && widgetState.label.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
                } else {
                    return null;
                }
            }
            case 11 -> {
                boolean hasContent = widgetState != null && widgetState.caption != null && widgetState.caption.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
                } else {
                    return null;
                }
            }
            case 12 -> {
                boolean hasContent = widgetState != null && widgetState.banner != null && widgetState.banner.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.THIRD_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
                } else {
                    return null;
                }
            }
            case 13 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FIRST_TAB.value);
                } else {
                    return null;
                }
            }
            case 14 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.SECOND_TAB.value);
                } else {
                    return null;
                }
            }
            case 15 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.THIRD_TAB.value);
                } else {
                    return null;
                }
            }
            case 16 -> {
                boolean hasContent = widgetState != null && widgetState.marker != null && widgetState.marker.status == 1;
                if (hasContent) {
                    intent.putExtra(StringDecoder.decode(""), ThemeKind.FOURTH_SECTION.value);
                    intent.putExtra(StringDecoder.decode(""), ActionKind.FOURTH_TAB.value);
                } else {
                    return null;
                }
            }
            default -> throw new UnhandledKindException();
        }
        return PendingIntent.getActivity(AppContext.getContext(), getRequestCode(), intent, ChartUtils.getFlags());
    }

    /**
     * Request code of the pending intents built for this kind.
     */
    public final int getRequestCode() {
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
        for (ThemeMode kind : ThemeMode.values()) {
            if (kind.value == themeIndex) {
                return kind;
            }
        }
        return ThemeMode.DEFAULT;
    }

    /**
     * Reads a stored boolean flag, false when it is not set.
     */
    public static boolean readBooleanFlag(String key) {
        return ((Boolean) Store.getBoolean(AppContext.INSTANCE, key, false).getValue()).booleanValue();
    }
}
