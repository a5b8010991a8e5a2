package bp;

import com.health.app.obvalin.R;

import common.AppContext;

/** The blood-pressure categories, lowest first; key is the category's number in the records' queries. */
public enum BpLevel {
    LOW(R.string.bp_low, R.string.bp_low_range, R.color.bp_low),
    NORMAL(R.string.bp_normal, R.string.bp_normal_range, R.color.bp_normal),
    ELEVATED(R.string.bp_elevated, R.string.bp_elevated_range, R.color.bp_elevated),
    STAGE_1(R.string.bp_stage_1, R.string.bp_stage_1_range, R.color.bp_stage_1),
    STAGE_2(R.string.bp_stage_2, R.string.bp_stage_2_range, R.color.bp_stage_2),
    CRISIS(R.string.bp_crisis, R.string.bp_crisis_range, R.color.bp_crisis);

    public static final BpLevel DEFAULT = NORMAL;

    public final int key = ordinal();
    public final int value = key;
    public final int titleRes;
    public final int rangeRes;
    public final int colorRes;
    public final int iconRes = R.drawable.legend_dot;

    BpLevel(int titleRes, int rangeRes, int colorRes) {
        this.titleRes = titleRes;
        this.rangeRes = rangeRes;
        this.colorRes = colorRes;
    }

    public int id() {
        return key;
    }

    public String label() {
        return AppContext.getString(titleRes);
    }

    public String range() {
        return AppContext.getString(rangeRes);
    }

    public String unit() {
        return AppContext.getString(R.string.bp_unit);
    }

    public int getColor() {
        return AppContext.getColor(colorRes);
    }

    /** The category with the given key; an unknown key is the default category. */
    public static BpLevel of(int key) {
        for (BpLevel level : values()) {
            if (level.key == key) {
                return level;
            }
        }
        return DEFAULT;
    }

    /** The category of a reading: the highest whose bound either value reaches. */
    public static BpLevel of(int systolic, int diastolic) {
        if (systolic > 180 || diastolic > 120) {
            return CRISIS;
        }
        if (systolic >= 140 || diastolic >= 90) {
            return STAGE_2;
        }
        if (systolic >= 130 || diastolic >= 80) {
            return STAGE_1;
        }
        if (systolic >= 120) {
            return ELEVATED;
        }
        return systolic < 90 || diastolic < 60 ? LOW : NORMAL;
    }
}
