/*
 * Classifies a BMI value by testing each category's range, and looks up the category's label by
 * its position.
 */
package metrics;

import com.health.app.obvalin.R;

import common.AppContext;

/** The BMI categories, each a half-open range [min, max) of BMI values. */
public enum ImageInfo {
    SEVERELY_UNDERWEIGHT(0.0f, 16.0f),
    UNDERWEIGHT(16.0f, 18.5f),
    NORMAL(18.5f, 25.0f),
    OVERWEIGHT(25.0f, 30.0f),
    OBESE_CLASS_1(30.0f, 35.0f),
    OBESE_CLASS_2(35.0f, 40.0f),
    /**
     * MAX_VALUE leaves the top category open, so 40.0 and anything larger falls here.
     */
    OBESE_CLASS_3(40.0f, Float.MAX_VALUE);

    public static final ImageInfo DEFAULT = NORMAL;

    /**
     * Indexed by ordinal, so its order must match the order of the constants.
     */
    private static final int[] LABELS = {R.string.bmi_severely_underweight, R.string.bmi_underweight, R.string.bmi_normal,
            R.string.bmi_overweight, R.string.bmi_obese_1, R.string.bmi_obese_2, R.string.bmi_obese_3};

    public final int id = ordinal();
    public final float min;
    public final float max;

    ImageInfo(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public boolean matches(float bmi) {
        // The lower bound is inclusive, so 18.5 matches NORMAL, not UNDERWEIGHT; NaN or a negative
        // value matches no category.
        return bmi >= min && bmi < max;
    }

    public int iconRes() {
        return R.drawable.legend_dot;
    }

    public String label() {
        return AppContext.getString(LABELS[ordinal()]);
    }
}
