/*
 * Orders BodyProfile records by measuredAt through AppUtilsKt.compareNullable; any other element
 * type fails the cast with ClassCastException.
 */
package alert;

import java.util.Comparator;

import app.util.AppUtilsKt;
import app.model.BodyProfile;

public final class AlertCardManager$BmiComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return AppUtilsKt.compareNullable(((BodyProfile) t).measuredAt, ((BodyProfile) t2).measuredAt);
    }
}
