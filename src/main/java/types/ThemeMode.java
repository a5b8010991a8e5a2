package types;

import com.health.app.obvalin.R;

/** The three sets of cards that the home and explore lists show; value is the set's index. */
public enum ThemeMode {
    PRIMARY(0, R.string.mode_primary),
    SECONDARY(1, R.string.mode_secondary),
    TERTIARY(2, R.string.mode_tertiary);

    public static final ThemeMode DEFAULT = PRIMARY;

    public final int value;
    public final int titleRes;

    ThemeMode(int value, int titleRes) {
        this.value = value;
        this.titleRes = titleRes;
    }
}
