/*
 * Reports whether the current configuration uses night mode.
 */
package theme;

import android.content.res.Configuration;

import common.AppContext;

/** The app's display theme. */
public final class ThemeUtils {
    private ThemeUtils() {
    }

    public static boolean isDarkMode() {
        int mode = AppContext.getContext().getResources().getConfiguration().uiMode;
        // The mask keeps only the night bits, so other uiMode flags don't change the result.
        return (mode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
