package util;

import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import android.util.TypedValue;
import android.widget.Toast;

import common.AppContext;
import types.ItemText;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The app's small display helpers: sizes, dates and rounding. */
public final class ChartUtils {
    public static final ChartUtils INSTANCE = new ChartUtils();

    private ChartUtils() {
    }

    public static float dpToPx(Context context, float dp) {
        return applyDimension(context, TypedValue.COMPLEX_UNIT_DIP, dp);
    }

    /** The size in the given TypedValue unit, in pixels on this display. */
    public static float applyDimension(Context context, int unit, float value) {
        return TypedValue.applyDimension(unit, value, context.getResources().getDisplayMetrics());
    }

    /** The time in milliseconds, formatted with the given pattern in the default locale. */
    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }

    /** A time of day in the default locale's short form. */
    public static String formatTime(int hour, int minute) {
        java.util.Calendar time = java.util.Calendar.getInstance();
        time.set(java.util.Calendar.HOUR_OF_DAY, hour);
        time.set(java.util.Calendar.MINUTE, minute);
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(time.getTime());
    }

    /** The first millisecond of today. */
    public static long startTime() {
        java.util.Calendar day = java.util.Calendar.getInstance();
        day.set(java.util.Calendar.HOUR_OF_DAY, 0);
        day.set(java.util.Calendar.MINUTE, 0);
        day.set(java.util.Calendar.SECOND, 0);
        day.set(java.util.Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The last millisecond of today. */
    public static long endTime() {
        return startTime() + 86400000L - 1L;
    }

    /** Rounded half up to one decimal place. */
    public static float round(float value) {
        return Math.round(value * 10.0f) / 10.0f;
    }

    /** The flags of the app's pending intents: replace the extras, and immutable where Android has that flag. */
    public static int getFlags() {
        return android.os.Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
    }

    /** Whether the app may post notifications. */
    public static boolean isEnabled() {
        return NotificationManagerCompat.from(AppContext.getContext()).areNotificationsEnabled();
    }

    public static boolean isDisabled() {
        return !isEnabled();
    }

    /** Shows the string briefly at the bottom of the screen. */
    public static void showToast(int resId) {
        Toast.makeText(AppContext.getContext(), resId, Toast.LENGTH_SHORT).show();
    }

    /** The language the app shows now: the first that matches its locale, else English. */
    public static ItemText currentLanguage() {
        Locale locale = AppContext.getContext().getResources().getConfiguration().getLocales().get(0);
        ItemText found = null;
        for (ItemText item : ItemText.values()) {
            boolean country = item.countryCode.isEmpty() || item.countryCode.equals(locale.getCountry());
            if (found == null && item.languageCode.equals(locale.getLanguage()) && country) {
                found = item;
            }
        }
        return found != null ? found : ItemText.ENGLISH;
    }
}
