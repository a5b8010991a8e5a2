/*
 * Orders `ScheduleEntry` objects newest first. A null entry is passed to `compareNullable` as a
 * null timestamp.
 */
package app.health.viewmodel;

import app.model.ScheduleEntry;
import app.util.AppUtilsKt;

import java.util.Comparator;

/**
 * Compares records by timestamp in descending order.
 */
public final class TimestampComparator<T> implements Comparator {
    @Override
    public final int compare(Object o, Object o1) {
        ScheduleEntry second = (ScheduleEntry) o1;
        Long valueOf = second != null ? Long.valueOf(second.timestamp) : null;
        ScheduleEntry first = (ScheduleEntry) o;
        Long timestamp = null;
        if (first != null) {
            timestamp = Long.valueOf(first.timestamp);
        }
        // The arguments are swapped (second, then first), which turns ascending order into
        // descending.
        return AppUtilsKt.compareNullable(valueOf, timestamp);
    }
}
