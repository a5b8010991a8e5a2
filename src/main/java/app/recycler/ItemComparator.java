/*
 * Comparator that sorts BodyMetrics whose value resolves to MetricType.DEFAULT ahead of everything
 * else; other BodyMetrics and non-BodyMetrics objects share the later rank.
 */
package app.recycler;

import config.MetricType;
import app.model.BodyMetrics;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

public final class ItemComparator<T> implements Comparator {
    public int compare(Object obj, Object obj2) {
        // The key is 0 for a BodyMetrics that resolves to DEFAULT and 1 otherwise. Comparing the
        // keys in ascending order gives the ordering, and items with equal keys compare as 0.
        int i = obj instanceof BodyMetrics ? findRefKind(((BodyMetrics) obj).value) == MetricType.DEFAULT ? 0 : 1 : 1;
        Integer valueOf = Integer.valueOf(i);
        int i2 = obj2 instanceof BodyMetrics ? findRefKind(((BodyMetrics) obj2).value) == MetricType.DEFAULT ? 0 : 1 : 1;
        return ComparisonsKt.compareValues(valueOf, Integer.valueOf(i2));
    }

    // First kind with a matching id, DEFAULT when none matches
    private static MetricType findRefKind(long kindId) {
        for (MetricType kind : MetricType.values()) {
            if (kind.id == kindId) {
                return kind;
            }
        }
        return MetricType.DEFAULT;
    }
}
