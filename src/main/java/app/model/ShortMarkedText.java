/*
 * Immutable value of a label, a code string, a start and a length, with equality, hashing and text
 * over exactly those four fields.
 */
package app.model;

import strings.StringDecoder;

public final class ShortMarkedText {
    public final int length;
    public final String label;
    public final String code;
    public final int start;

    /**
     * Strings come first, then start and length, which is the reverse of the ordering in the
     * five-field text types.
     */
    public ShortMarkedText(String str, String str2, int i, int i2) {
        this.label = str;
        this.code = str2;
        this.start = i;
        this.length = i2;
    }

    public final int hashCode() {
        // label is dereferenced directly, so it must not be null when hashing.
        int i = this.label.hashCode() * 31;
        return (dataclass.DataClassHelper.hashWith(this.code, i, 31) + this.start) * 31 + this.length;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendString(sb, this.label, "");
        dataclass.DataClassHelper.appendString(sb, this.code, "");
        dataclass.DataClassHelper.appendInt(sb, this.start, "");
        return dataclass.DataClassHelper.endWithInt(sb, this.length, ')');
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Intrinsics.areEqual treats two null strings as equal; start and length are compared
            // with ==.
            return (obj instanceof ShortMarkedText) && kotlin.jvm.internal.Intrinsics.areEqual(this.label, ((ShortMarkedText) obj).label) && kotlin.jvm.internal.Intrinsics.areEqual(this.code, ((ShortMarkedText) obj).code) && this.start == ((ShortMarkedText) obj).start && this.length == ((ShortMarkedText) obj).length;
        }
        return true;
    }
}
