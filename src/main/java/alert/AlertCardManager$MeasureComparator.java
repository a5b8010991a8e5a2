/*
 * Orders ScheduleEntry records by timestamp through AppUtilsKt.compareNullable; any other element
 * type fails the cast with ClassCastException.
 */
package alert;

import java.util.Comparator;

import app.util.AppUtilsKt;
import app.model.ScheduleEntry;

public final class AlertCardManager$MeasureComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return AppUtilsKt.compareNullable(((ScheduleEntry) t).timestamp, ((ScheduleEntry) t2).timestamp);
    }
}
