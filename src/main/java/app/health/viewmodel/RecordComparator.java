/*
 * Orders MeasureRecord values by sortKey via AppUtilsKt.compareNullable. Both arguments are cast,
 * so any other element type throws ClassCastException.
 */
package app.health.viewmodel;

import java.util.Comparator;

import records.MeasureRecord;
import app.util.AppUtilsKt;

public final class RecordComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return AppUtilsKt.compareNullable(((MeasureRecord) a).sortKey, ((MeasureRecord) b).sortKey);
    }
}
