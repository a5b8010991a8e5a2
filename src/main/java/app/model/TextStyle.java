/*
 * Holds text styling as sixteen fields: left, top, right and bold stay mutable, while the size,
 * colour, spacing, alignment and flag fields are final. equals, hashCode and toString all walk the
 * fields in constructor order, not in the order they are declared.
 */
package app.model;

import strings.StringDecoder;

public final class TextStyle {
    public int left;
    public final int align;
    public final int color;
    public boolean bold;
    public final int lineHeight;
    public final int spacing;
    public final int size;
    public final int shadow;
    public final int padding;
    public final boolean italic;
    public final boolean strike;
    public final boolean enabled;
    public final boolean hidden;
    public final boolean underline;
    public int right;
    public int top;

    /**
     * Order is left, top, right, bold, size, italic, color, shadow, underline, strike, spacing,
     * lineHeight, hidden, align, padding, enabled. Because ints and booleans are interleaved,
     * swapping two arguments of the same type still compiles.
     */
    public TextStyle(int i, int i2, int i3, boolean z, int i4, boolean z2, int i5, int i6, boolean z3, boolean z4, int i7, int i8, boolean z5, int i9, int i10, boolean z6) {
        this.left = i;
        this.top = i2;
        this.right = i3;
        this.bold = z;
        this.size = i4;
        this.italic = z2;
        this.color = i5;
        this.shadow = i6;
        this.underline = z3;
        this.strike = z4;
        this.spacing = i7;
        this.lineHeight = i8;
        this.hidden = z5;
        this.align = i9;
        this.padding = i10;
        this.enabled = z6;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        // Fields are appended in constructor order, ending with enabled, with ')' passed as the
        // closing character.
        dataclass.DataClassHelper.appendInt(sb, this.left, "");
        dataclass.DataClassHelper.appendInt(sb, this.top, "");
        dataclass.DataClassHelper.appendInt(sb, this.right, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.bold, "");
        dataclass.DataClassHelper.appendInt(sb, this.size, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.italic, "");
        dataclass.DataClassHelper.appendInt(sb, this.color, "");
        dataclass.DataClassHelper.appendInt(sb, this.shadow, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.underline, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.strike, "");
        dataclass.DataClassHelper.appendInt(sb, this.spacing, "");
        dataclass.DataClassHelper.appendInt(sb, this.lineHeight, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.hidden, "");
        dataclass.DataClassHelper.appendInt(sb, this.align, "");
        dataclass.DataClassHelper.appendInt(sb, this.padding, "");
        return dataclass.DataClassHelper.endWithBoolean(sb, this.enabled, ')');
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            // Compares all sixteen fields, so changing left, top, right or bold alters both
            // equality and the hash; keep instances used as hash keys unchanged.
            return (obj instanceof TextStyle) && this.left == ((TextStyle) obj).left && this.top == ((TextStyle) obj).top && this.right == ((TextStyle) obj).right && this.bold == ((TextStyle) obj).bold && this.size == ((TextStyle) obj).size && this.italic == ((TextStyle) obj).italic && this.color == ((TextStyle) obj).color && this.shadow == ((TextStyle) obj).shadow && this.underline == ((TextStyle) obj).underline && this.strike == ((TextStyle) obj).strike && this.spacing == ((TextStyle) obj).spacing && this.lineHeight == ((TextStyle) obj).lineHeight && this.hidden == ((TextStyle) obj).hidden && this.align == ((TextStyle) obj).align && this.padding == ((TextStyle) obj).padding && this.enabled == ((TextStyle) obj).enabled;
        }
        return true;
    }

    public final int hashCode() {
        // Multiplies the running total by 31 and adds each field in constructor order, counting
        // booleans as 1 or 0; overflow wraps silently. Example: padding 1 and everything else 0 or
        // false gives 1 * 31 + 0 = 31.
        return (((((((((((((((((((((((((((((this.left * 31) + this.top) * 31) + this.right) * 31) + (this.bold ? 1 : 0)) * 31) + this.size) * 31) + (this.italic ? 1 : 0)) * 31) + this.color) * 31) + this.shadow) * 31) + (this.underline ? 1 : 0)) * 31) + (this.strike ? 1 : 0)) * 31) + this.spacing) * 31) + this.lineHeight) * 31) + (this.hidden ? 1 : 0)) * 31) + this.align) * 31) + this.padding) * 31) + (this.enabled ? 1 : 0);
    }
}
