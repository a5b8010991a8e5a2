/*
 * Immutable value holding two texts and a row/column pair, with equality, hashing and a text form,
 * all built over the four fields in the same order: title, subtitle, row, column.
 */
package app.model;

import strings.StringDecoder;

public final class Badge {
    public final String title;
    public final String subtitle;
    public final int row;
    public final int column;

    public Badge(String str, String str2, int i, int i2) {
        this.title = str;
        this.subtitle = str2;
        this.row = i;
        this.column = i2;
    }

    @Override
    public final int hashCode() {
        // title.hashCode() is called directly, so a null title makes hashCode throw, even though
        // equals accepts null titles through Intrinsics.areEqual. subtitle goes through
        // DataClassHelper.hashWith, and then row and column are each folded in with a
        // multiply-by-31 step.
        return (dataclass.DataClassHelper.hashWith(this.subtitle, this.title.hashCode() * 31, 31) + this.row) * 31 + this.column;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendString(sb, this.title, "");
        dataclass.DataClassHelper.appendString(sb, this.subtitle, "");
        dataclass.DataClassHelper.appendInt(sb, this.row, "");
        return dataclass.DataClassHelper.endWithInt(sb, this.column, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Badge)) {
            return false;
        }
        Badge badge = (Badge) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, badge.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, badge.subtitle)) {
            return false;
        }
        if (this.row != badge.row) {
            return false;
        }
        return this.column == badge.column;
    }
}
