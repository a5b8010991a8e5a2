package state;

import com.health.app.obvalin.R;

import common.AppContext;

/** The blood-pressure levels, in the order their ids and colours are kept; a reading takes the highest level it matches. */
public enum PressureLevel {
    NORMAL(0, R.color.chart_level_normal),
    LOW(1, R.color.chart_level_low),
    ELEVATED(2, R.color.chart_level_elevated),
    HYPERTENSION_1(3, R.color.chart_level_stage_1),
    HYPERTENSION_2(4, R.color.chart_level_stage_2),
    CRISIS(5, R.color.chart_level_crisis);

    public static final PressureLevel DEFAULT = NORMAL;

    public final int level;
    /** Colour resource of the level in charts. */
    public final int color;
    /** The level's number, as the records' queries and the view models name it. */
    public final int key;
    public final int value;
    public final int iconRes = R.drawable.legend_dot;

    PressureLevel(int level, int color) {
        this.level = level;
        this.color = color;
        this.key = level;
        this.value = level;
    }

    public int id() {
        return level;
    }

    public String label() {
        return AppContext.getString(LABELS[level]);
    }

    /** The level's systolic and diastolic range, as the record screen shows it. */
    public String range() {
        return AppContext.getContext().getResources().getStringArray(R.array.bp_level_ranges)[level];
    }

    private static final int[] LABELS = {R.string.bp_normal, R.string.bp_low, R.string.bp_elevated,
            R.string.bp_stage_1, R.string.bp_stage_2, R.string.bp_crisis};

    /** The level with the given number; an unknown number is the default level. */
    public static PressureLevel of(int key) {
        for (PressureLevel level : values()) {
            if (level.key == key) {
                return level;
            }
        }
        return DEFAULT;
    }

    public boolean matches(int systolic, int diastolic) {
        switch (this) {
            case LOW:
                return systolic < 90 || diastolic < 60;
            case ELEVATED:
                return systolic >= 120 && systolic < 130 && diastolic < 80;
            case HYPERTENSION_1:
                return (systolic >= 130 && systolic < 140) || (diastolic >= 80 && diastolic < 90);
            case HYPERTENSION_2:
                return systolic >= 140 || diastolic >= 90;
            case CRISIS:
                return systolic > 180 || diastolic > 120;
            default:
                return systolic < 120 && diastolic < 80;
        }
    }
}
