package format;

import com.health.app.obvalin.R;

import common.AppContext;

/** The name of a heart-rate measurement type: its entry in the hr_measure_types labels. */
public final class TextFormatter {
    public static final TextFormatter INSTANCE = new TextFormatter();

    private TextFormatter() {
    }

    public static String format(int type) {
        return AppContext.getContext().getResources().getStringArray(R.array.hr_measure_types)[type];
    }
}
