package chart;

import app.model.BodyMetrics;
import app.model.BsRecord;
import config.UnitSystem;

/** Blood-sugar values between the two units, mg/dL and mmol/L. */
public final class ChartMath {
    public static final ChartMath INSTANCE = new ChartMath();
    /** mg/dL in one mmol/L of glucose. */
    public static final float MG_DL_PER_MMOL_L = 18.0f;

    private ChartMath() {
    }

    /** The value, held in the given unit, in the target unit; a null target leaves it as it is. */
    public static float convert(int unit, float value, Integer targetUnit) {
        if (targetUnit == null || targetUnit == unit) {
            return value;
        }
        return targetUnit == UnitSystem.MMOL_L.id ? value / MG_DL_PER_MMOL_L : value * MG_DL_PER_MMOL_L;
    }

    /** The unit with the given id; an unknown id is the default unit. */
    public static UnitSystem unitOf(int id) {
        for (UnitSystem unit : UnitSystem.values()) {
            if (unit.id == id) {
                return unit;
            }
        }
        return UnitSystem.DEFAULT;
    }

    /** A reading's value with its unit's name, as the lists show it. */
    public static String format(float value, int unit) {
        return util.ChartUtils.round(value) + " " + unitOf(unit).label();
    }

    /** The reading's level against the bounds of its condition, compared in the condition's unit. */
    public static BsLevel levelOf(ChartMath math, BsRecord record) {
        BodyMetrics condition = record.getBodyMetrics();
        float value = convert(record.unit, record.value, condition.unit);
        if (value < condition.height) {
            return BsLevel.LOW;
        }
        if (value < condition.weight) {
            return BsLevel.NORMAL;
        }
        return value < condition.target ? BsLevel.MILD_HIGH : BsLevel.HIGH;
    }
}
