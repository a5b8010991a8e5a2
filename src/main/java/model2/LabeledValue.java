package model2;

import builders.Logger;

import checks.Preconditions;

import fieldformat.StringFieldAppender;

import strings.StringDecoder;

import tostring.ToStringHelper;

public final class LabeledValue {
    public final String label;
    public final String value;

    public final String toString() {
        StringBuilder builder = Logger.builderOf(StringDecoder.decode(""));
        StringFieldAppender.append(builder, this.label, "");
        return ToStringHelper.appendLast(builder, this.value, ')');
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
        if (!Preconditions.areEqual(this.label, labeledValue.label)) {
            return false;
        }
        return Preconditions.areEqual(this.value, labeledValue.value);
    }

    public final int hashCode() {
        return this.value.hashCode() + (this.label.hashCode() * 31);
    }
}
