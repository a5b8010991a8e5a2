/*
 * Mutable record of an id, two flags, a count and an optional pair of TextStyle bounds, with
 * equality, hashing and a text form over all six fields. Only id is final. Reassigning any other
 * field changes the equals and hashCode results of an instance already held in a hash-based
 * collection.
 */
package app.model;

import strings.StringDecoder;

public final class StyleRange {

    public final long id;
    public boolean enabled;
    public boolean visible;
    public int count;
    /**
     * May be null, like end; equals uses Intrinsics.areEqual for both bounds, and hashCode counts
     * a null bound as 0.
     */
    public TextStyle start;
    public TextStyle end;

    public StyleRange(long j, boolean z, boolean z2, int i, TextStyle textStyle, TextStyle textStyle2) {
        this.id = j;
        this.enabled = z;
        this.visible = z2;
        this.count = i;
        this.start = textStyle;
        this.end = textStyle2;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.id, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.enabled, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.visible, "");
        dataclass.DataClassHelper.appendInt(sb, this.count, "");
        sb.append(this.start);
        sb.append(strings.StringDecoder.decode(""));
        sb.append(this.end);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StyleRange)) {
            return false;
        }
        StyleRange range = (StyleRange) obj;
        if (this.id != range.id) {
            return false;
        }
        if (this.enabled != range.enabled) {
            return false;
        }
        if (this.visible != range.visible) {
            return false;
        }
        if (this.count != range.count) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.start, range.start)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.end, range.end);
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // The id is folded by XORing its high and low 32 bits. Each flag then adds 1 when true and
        // 0 when false, after the running value is multiplied by 31.
        int i = (((((int) (j ^ (j >>> 32))) * 31) + (this.enabled ? 1 : 0)) * 31) + (this.visible ? 1 : 0);
        int i3 = (((i * 31) + this.count) * 31);
        TextStyle textStyle = this.start;
        // A null start adds 0. With count 0 and both bounds null, the final result is i multiplied
        // by 31 three times.
        int i4 = (textStyle == null ? 0 : textStyle.hashCode()) + i3;
        TextStyle textStyle2 = this.end;
        return (i4 * 31) + (textStyle2 != null ? textStyle2.hashCode() : 0);
    }
}
