package chart;

import com.health.app.obvalin.R;

import common.AppContext;

/** The levels of a blood-sugar reading against its condition's bounds: low, normal, mildly high, high. */
public enum BsLevel {
    LOW,
    NORMAL,
    MILD_HIGH,
    HIGH;

    public final int iconRes = R.drawable.legend_dot;

    private static final int[] LABELS = {R.string.bs_low, R.string.bs_normal, R.string.bs_mild_high, R.string.bs_high};
    private static final int[] DETAILS = {R.string.bs_low_detail, R.string.bs_normal_detail, R.string.bs_mild_high_detail,
            R.string.bs_high_detail};

    /** The level's place on the colour bar. */
    public int getLevel() {
        return ordinal();
    }

    /** What the level says about the reading. */
    public String detail() {
        return AppContext.getString(DETAILS[ordinal()]);
    }

    public String label() {
        return AppContext.getString(LABELS[ordinal()]);
    }
}
