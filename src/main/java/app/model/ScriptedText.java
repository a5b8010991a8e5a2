/*
 * Immutable value pairing a label and a code string with start, length and flags ints; equals,
 * hashCode and toString each use all five fields.
 */
package app.model;

import strings.StringDecoder;

public final class ScriptedText {
    public final int length;
    public final String label;
    public final String code;
    public final int start;
    public final int flags;

    /**
     * Parameter order is start, length, flags, label, code, so a call written in field order would
     * swap the types and fail to compile.
     */
    public ScriptedText(int i, int i2, int i3, String str, String str2) {
        this.label = str;
        this.code = str2;
        this.start = i;
        this.length = i2;
        this.flags = i3;
    }

    public final int hashCode() {
        // Requires a non-null label, because its own hashCode() is invoked without a null check.
        int i = this.label.hashCode() * 31;
        return ((dataclass.DataClassHelper.hashWith(this.code, i, 31) + this.start) * 31 + this.length) * 31 + this.flags;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendString(sb, this.label, "");
        dataclass.DataClassHelper.appendString(sb, this.code, "");
        dataclass.DataClassHelper.appendInt(sb, this.start, "");
        dataclass.DataClassHelper.appendInt(sb, this.length, "");
        return dataclass.DataClassHelper.endWithInt(sb, this.flags, ')');
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Label and code go through Intrinsics.areEqual, so nulls on both sides match; the
            // three ints use ==.
            return (obj instanceof ScriptedText) && kotlin.jvm.internal.Intrinsics.areEqual(this.label, ((ScriptedText) obj).label) && kotlin.jvm.internal.Intrinsics.areEqual(this.code, ((ScriptedText) obj).code) && this.start == ((ScriptedText) obj).start && this.length == ((ScriptedText) obj).length && this.flags == ((ScriptedText) obj).flags;
        }
        return true;
    }
}
