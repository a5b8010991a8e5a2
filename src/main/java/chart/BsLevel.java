package chart;

import com.health.app.obvalin.R;

import common.AppContext;

/** The levels of a blood-sugar reading against its condition's bounds: low, normal, mildly high, high. */
public enum BsLevel {
    LOW,
    NORMAL,
    MILD_HIGH,
    HIGH;

    private static final int[] LABELS = {R.string.bs_low, R.string.bs_normal, R.string.bs_mild_high, R.string.bs_high};

    public String label() {
        return AppContext.getString(LABELS[ordinal()]);
    }
}
