package app.recycler;

import app.entity.RefKind;
import app.model.BodyMetrics;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator {
    public int compare(Object obj, Object obj2) {
        int i = obj instanceof BodyMetrics ? findRefKind(((BodyMetrics) obj).kindId) == RefKind.UNKNOWN ? 0 : 1 : 1;
        Integer valueOf = Integer.valueOf(i);
        int i2 = obj2 instanceof BodyMetrics ? findRefKind(((BodyMetrics) obj2).kindId) == RefKind.UNKNOWN ? 0 : 1 : 1;
        return ComparisonsKt.compareValues(valueOf, Integer.valueOf(i2));
    }

    // First kind with a matching id, UNKNOWN when none matches
    private static RefKind findRefKind(long kindId) {
        for (RefKind kind : RefKind.values()) {
            if (kind.id == kindId) {
                return kind;
            }
        }
        return RefKind.UNKNOWN;
    }
}
