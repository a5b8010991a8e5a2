/*
 * LabeledValue is an immutable pair of a label and a value string, with equality and hashing over
 * both fields.
 */
package model2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringDecoder;

public final class LabeledValue {
    public final String label;
    public final String value;

    public final String toString() {
        // The text gets the label first, then ends with the value and ')'.
        StringBuilder builder = dataclass.DataClassHelper.builderOf(StringDecoder.decode(""));
        dataclass.DataClassHelper.appendString(builder, this.label, "");
        return dataclass.DataClassHelper.endWithString(builder, this.value, ')');
    }

    public LabeledValue(String label, String value) {
        this.label = label;
        this.value = value;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabeledValue)) {
            return false;
        }
        LabeledValue labeledValue = (LabeledValue) other;
        if (!Intrinsics.areEqual(this.label, labeledValue.label)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, labeledValue.value);
    }

    public final int hashCode() {
        // Both fields must be non-null here. For example, label hash 1 and value hash 2 give 2 +
        // 31 = 33.
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }
}
