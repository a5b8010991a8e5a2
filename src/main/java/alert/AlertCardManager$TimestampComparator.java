/*
 * Orders BsRecord records by time through AppUtilsKt.compareNullable; any other element type fails
 * the cast with ClassCastException.
 */
package alert;

import java.util.Comparator;

import app.util.AppUtilsKt;
import app.model.BsRecord;

public final class AlertCardManager$TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return AppUtilsKt.compareNullable(((BsRecord) t).time, ((BsRecord) t2).time);
    }
}
