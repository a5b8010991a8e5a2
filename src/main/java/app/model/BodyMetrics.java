/*
 * Holds five numeric readings for one record, a long value, an int unit code and three floats, and
 * turns them into display text. The three float formatters each pass one field, the record's unit
 * and a caller-given code to ChartMath.convert and then round the result. getUnitLabel maps value
 * to a MetricType and then to a localized string resource. equals and hashCode cover all five
 * fields and compare floats by their bit patterns, so the two agree.
 */
package app.model;

import com.health.app.obvalin.R;
import strings.StringDecoder;

import java.io.Serializable;

/**
 * All fields are public and mutable, so changing any of them after the object is used as a hash
 * key changes its hashCode.
 */
public final class BodyMetrics implements Serializable {
    public long value;
    public int unit;
    public float height;
    public float weight;
    public float target;

    public BodyMetrics(long value, int unit, float height, float weight, float target) {
        this.value = value;
        this.unit = unit;
        this.height = height;
        this.weight = weight;
        this.target = target;
    }

    // Each set bit of defaultsMask replaces the matching argument with its default.
    public BodyMetrics(long value, float weight, float target, int defaultsMask) {
        // Only value, weight and target are taken from the arguments. unit is the default unit id
        // when bit 2 is set and 0 otherwise, and height is 72 when bit 4 is set and 0 otherwise.
        // For example, mask 0 keeps value, weight and target and leaves unit and height at 0.
        this((defaultsMask & 1) != 0 ? 0L : value, (defaultsMask & 2) != 0 ? config.UnitSystem.DEFAULT.id : 0,
                (defaultsMask & 4) != 0 ? 72.0F : 0.0F, (defaultsMask & 8) != 0 ? 99.0F : weight,
                (defaultsMask & 0x10) != 0 ? 126.0F : target);
    }

    public BodyMetrics() {
        // Mask 31 sets all five bits, giving value 0, the default unit id, height 72, weight 99
        // and target 126, so the zero arguments are all ignored.
        this(0L, 0.0F, 0.0F, 31);
    }

    public final String formatMid(int i) {
        // Reads weight, and returns ChartMath.convert's value after ChartUtils.round, as a String.
        return String.valueOf(util.ChartUtils.round(chart.ChartMath.convert(this.unit, this.weight, Integer.valueOf(i))));
    }

    public final String formatHigh(int i) {
        // Follows the same path as formatMid but reads target.
        return String.valueOf(util.ChartUtils.round(chart.ChartMath.convert(this.unit, this.target, Integer.valueOf(i))));
    }

    public final String formatLow(int i) {
        // Follows the same path as formatMid but reads height.
        return String.valueOf(util.ChartUtils.round(chart.ChartMath.convert(this.unit, this.height, Integer.valueOf(i))));
    }

    public final String getUnitLabel() {
        config.MetricType metricType;
        // Searches linearly for the first MetricType whose id equals value and falls back to
        // DEFAULT when none matches, so an unknown value never fails here.
        config.MetricType[] metricTypes = config.MetricType.values();
        int i = 0;
        while (true) {
            if (i >= metricTypes.length) {
                metricType = config.MetricType.DEFAULT;
                break;
            }
            config.MetricType candidate = metricTypes[i];
            if (candidate.id == this.value) {
                metricType = candidate;
                break;
            }
            i++;
        }
        // Branches on declaration order, not on id: ordinals 0 to 8 each map to one condition
        // string, so reordering or inserting MetricType constants changes which label is shown.
        switch (metricType.ordinal()) {
            case 0:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_default);
            case 1:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_fasting);
            case 2:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_before_meal);
            case 3:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_after_meal_1h);
            case 4:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_after_meal_2h);
            case 5:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_before_sleep);
            case 6:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_before_exercise);
            case 7:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_after_exercise);
            case 8:
                common.AppContext.AppContextHolder.getClass();
                return common.AppContext.getString(R.string.condition_other);
            default:
                // Reached only if MetricType has more than nine constants.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public final String toString() {
        // Writes value, unit, height, weight and target in field order behind their labels and
        // closes with a parenthesis.
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.value, "");
        dataclass.DataClassHelper.appendInt(sb, this.unit, "");
        sb.append(this.height);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.weight);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.target);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BodyMetrics)) {
            return false;
        }
        BodyMetrics bodyMetrics = (BodyMetrics) obj;
        // Floats go through Float.compare, so two NaN fields count as equal while 0.0 and -0.0 do
        // not, which matches the bit-based hashCode.
        return this.value == bodyMetrics.value && this.unit == bodyMetrics.unit
                && Float.compare(this.height, bodyMetrics.height) == 0
                && Float.compare(this.weight, bodyMetrics.weight) == 0
                && Float.compare(this.target, bodyMetrics.target) == 0;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // Folds value's high and low 32 bits together by XOR, then adds unit, height, weight and
        // target in turn with a factor of 31 at each step, each float entering as its raw bit
        // pattern. For example, all fields zero gives 0.
        return Float.floatToIntBits(this.target) + (Float.floatToIntBits(this.weight) + (Float.floatToIntBits(this.height) + (((((int) (value ^ (value >>> 32))) * 31) + this.unit) * 31)) * 31) * 31;
    }
}
