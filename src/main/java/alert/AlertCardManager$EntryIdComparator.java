/*
 * Orders DetailItem records by timestamp through AppUtilsKt.compareNullable; a non-DetailItem
 * element fails the cast with ClassCastException.
 */
package alert;

import java.util.Comparator;

import app.util.AppUtilsKt;
import app.model.DetailItem;

public final class AlertCardManager$EntryIdComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return AppUtilsKt.compareNullable(((DetailItem) t).timestamp, ((DetailItem) t2).timestamp);
    }
}
