package app.format;

import com.health.app.obvalin.R;

import common.AppContext;

/** Texts of a heart-rate measurement's fields. */
public final class RecordFormatter {
    public static final RecordFormatter INSTANCE = new RecordFormatter();

    private RecordFormatter() {
    }

    /** The name of the tag with the given index; none for an unknown index. */
    public static String formatTag(int index) {
        String[] tags = AppContext.getContext().getResources().getStringArray(R.array.measure_tags);
        return index >= 0 && index < tags.length ? tags[index] : "";
    }

    /** The value as text; a negative value is shown as missing. */
    public static String formatPressure(int value) {
        return value < 0 ? AppContext.getString(R.string.no_value) : String.valueOf(value);
    }
}
