package ui;

import com.health.app.obvalin.R;

import common.AppContext;

/** The levels of a resting heart rate: below 60 bpm, 60 to 100, above 100. */
public enum RestingLevel {
    SLOW,
    NORMAL,
    FAST;

    private static final int[] LABELS = {R.string.hr_slow, R.string.hr_normal, R.string.hr_fast};

    public String label() {
        return AppContext.getString(LABELS[ordinal()]);
    }

    public static RestingLevel of(int bpm) {
        return bpm < 60 ? SLOW : bpm <= 100 ? NORMAL : FAST;
    }
}
