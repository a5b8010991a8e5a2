/*
 * Immutable value holder compared by its int alone.
 */
package app.model;

/** The one-value part of a Snapshot. */
public final class AlignInfo {
    public final int value;

    public AlignInfo(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof AlignInfo && value == ((AlignInfo) obj).value);
    }

    @Override
    public int hashCode() {
        // The value itself is the hash, so equal objects hash equally.
        return value;
    }
}
