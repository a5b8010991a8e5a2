package app.model;

public final class Token {

    public final String title;
    public final String subtitle;
    public final int row;
    public final int column;
    public final int level;

    public Token(int i, int i2, int i3, String str, String str2) {
        this.title = str;
        this.subtitle = str2;
        this.row = i;
        this.column = i2;
        this.level = i3;
    }

    @Override
    public final int hashCode() {
        return ((format.Formatting.hashWith(this.subtitle, this.title.hashCode() * 31, 31) + this.row) * 31 + this.column) * 31 + this.level;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(codec.StringDecoder.decode(""));
        strings.StringFormatting.appendString(sb, this.title, "");
        strings.StringFormatting.appendString(sb, this.subtitle, "");
        format.Formatting.appendInt(sb, this.row, "");
        format.Formatting.appendInt(sb, this.column, "");
        return values.ValueFormatting.appendLastInt(sb, this.level, ')');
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
        if (!checks.Preconditions.areEqual(this.title, token.title)) {
            return false;
        }
        if (!checks.Preconditions.areEqual(this.subtitle, token.subtitle)) {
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
