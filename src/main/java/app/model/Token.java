/*
 * Immutable value of two texts and three integers, with equality, hashing and a text form over all
 * five fields. It matches Tile field for field, but equals requires a Token instance, so a Token
 * never equals a Tile holding the same values.
 */
package app.model;

import strings.StringDecoder;

public final class Token {

    public final String title;
    public final String subtitle;
    public final int row;
    public final int column;
    public final int level;

    /**
     * The parameters list the integers first: i, i2 and i3 fill row, column and level, then str
     * and str2 fill title and subtitle.
     */
    public Token(int i, int i2, int i3, String str, String str2) {
        this.title = str;
        this.subtitle = str2;
        this.row = i;
        this.column = i2;
        this.level = i3;
    }

    @Override
    public final int hashCode() {
        // A null title throws here from the direct hashCode call, although equals accepts nulls.
        // subtitle then passes through DataClassHelper.hashWith, and row, column and level follow,
        // each after a multiply-by-31 step.
        return ((dataclass.DataClassHelper.hashWith(this.subtitle, this.title.hashCode() * 31, 31) + this.row) * 31 + this.column) * 31 + this.level;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendString(sb, this.title, "");
        dataclass.DataClassHelper.appendString(sb, this.subtitle, "");
        dataclass.DataClassHelper.appendInt(sb, this.row, "");
        dataclass.DataClassHelper.appendInt(sb, this.column, "");
        return dataclass.DataClassHelper.endWithInt(sb, this.level, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Token)) {
            return false;
        }
        Token token = (Token) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, token.title)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.subtitle, token.subtitle)) {
            return false;
        }
        if (this.row != token.row) {
            return false;
        }
        if (this.column != token.column) {
            return false;
        }
        return this.level == token.level;
    }
}
