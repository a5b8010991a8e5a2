package app.model;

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
        return (format.Formatting.hashWith(this.subtitle, this.title.hashCode() * 31, 31) + this.row) * 31 + this.column;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(codec.StringDecoder.decode(""));
        strings.StringFormatting.appendString(sb, this.title, "");
        strings.StringFormatting.appendString(sb, this.subtitle, "");
        format.Formatting.appendInt(sb, this.row, "");
        return values.ValueFormatting.appendLastInt(sb, this.column, ')');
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
        if (!checks.Preconditions.areEqual(this.title, badge.title)) {
            return false;
        }
        if (!checks.Preconditions.areEqual(this.subtitle, badge.subtitle)) {
            return false;
        }
        if (this.row != badge.row) {
            return false;
        }
        return this.column == badge.column;
    }
}
