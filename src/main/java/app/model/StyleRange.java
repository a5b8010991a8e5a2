package app.model;

public final class StyleRange {

    public final long id;
    public boolean enabled;
    public boolean visible;
    public int count;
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
        sb.append(codec.StringDecoder.decode(""));
        builders.TextFormatting.appendLong(sb, this.id, "");
        values.ValueFormatting.appendBoolean(sb, this.enabled, "");
        values.ValueFormatting.appendBoolean(sb, this.visible, "");
        format.Formatting.appendInt(sb, this.count, "");
        sb.append(this.start);
        sb.append(codec.StringDecoder.decode(""));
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
        if (!checks.Preconditions.areEqual(this.start, range.start)) {
            return false;
        }
        return checks.Preconditions.areEqual(this.end, range.end);
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        int i = (((((int) (j ^ (j >>> 32))) * 31) + (this.enabled ? 1 : 0)) * 31) + (this.visible ? 1 : 0);
        int i3 = (((i * 31) + this.count) * 31);
        TextStyle textStyle = this.start;
        int i4 = (textStyle == null ? 0 : textStyle.hashCode()) + i3;
        TextStyle textStyle2 = this.end;
        return (i4 * 31) + (textStyle2 != null ? textStyle2.hashCode() : 0);
    }
}
