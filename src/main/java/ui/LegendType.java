/*
 * Lists the heart-rate categories from SLOW to FAST, each pairing a drawable with a string
 * resource; label() resolves that string through AppContext.
 */
package ui;

import com.health.app.obvalin.R;

import common.AppContext;

/** The heart-rate categories of the legends and pies, slowest first. */
public enum LegendType {
    SLOW(R.drawable.hr_slow, R.string.hr_slow),
    NORMAL(R.drawable.hr_normal, R.string.hr_normal),
    ELEVATED(R.drawable.hr_elevated, R.string.hr_elevated),
    FAST(R.drawable.hr_fast, R.string.hr_fast);

    /**
     * The id is the ordinal, so SLOW is 0 and FAST is 3, and reordering the constants changes
     * every id.
     */
    public final int id = ordinal();
    public final int iconRes;
    public final int labelRes;

    LegendType(int iconRes, int labelRes) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
    }

    public String label() {
        return AppContext.getString(labelRes);
    }
}
