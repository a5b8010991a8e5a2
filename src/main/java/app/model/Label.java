/*
 * Mutable label record whose display text comes from a string-array resource when it is flagged as
 * localized, and from its stored text otherwise. equals and hashCode cover the five constructor
 * fields but not expanded, so two labels that differ only in that flag compare equal.
 */
package app.model;

import com.health.app.obvalin.R;
import strings.StringDecoder;

import common.AppContext;

public final class Label {

    public final long id;
    public String fallback;
    public int order;
    public boolean localized;
    /**
     * Index into R.array.note_label_presets; it is read only while localized is true.
     */
    public int resourceIndex;
    public boolean expanded;

    public Label(long id, String fallback, int order, boolean localized, int resourceIndex) {
        this.id = id;
        this.fallback = fallback;
        this.order = order;
        this.localized = localized;
        this.resourceIndex = resourceIndex;
    }

    // Uses the localized string array entry when available, otherwise the stored text.
    public final String resolveText() {
        String text = this.fallback;
        if (this.localized) {
            try {
                AppContext.AppContextHolder.getClass();
                // Any failure here is swallowed by the empty catch, and the method returns
                // fallback unchanged. This covers a resourceIndex of -1 or one past the array's
                // end.
                text = AppContext.getContext().getResources().getStringArray(R.array.note_label_presets)[this.resourceIndex];
            } catch (Exception e) {
            }
        }
        return text;
    }

    @Override
    public final int hashCode() {
        // The long id is folded to an int by XORing its high and low 32 bits, and each later field
        // is added after multiplying by 31, with booleans counting as 1 or 0. Because these fields
        // are mutable, reassigning them changes the hash of a label already stored in a hash-based
        // collection.
        return (((dataclass.DataClassHelper.hashWith(this.fallback, ((int) (this.id ^ (this.id >>> 32))) * 31, 31) + this.order) * 31) + (this.localized ? 1 : 0)) * 31 + this.resourceIndex;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.id, "");
        dataclass.DataClassHelper.appendString(sb, this.fallback, "");
        dataclass.DataClassHelper.appendInt(sb, this.order, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.localized, "");
        return dataclass.DataClassHelper.endWithInt(sb, this.resourceIndex, ')');
    }

    public Label(String str, int i, boolean z, int i2, int i3) {
        // id is always 0 here. Bit 8 of i3 forces localized to false, and bit 16 forces
        // resourceIndex to -1. For example, Label("a", 2, true, 5, 24) yields localized false and
        // index -1, while i3 = 0 keeps true and 5.
        this(0L, str, i, (i3 & 8) != 0 ? false : z, (i3 & 16) != 0 ? -1 : i2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Label)) {
            return false;
        }
        Label label = (Label) obj;
        if (this.id != label.id) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.fallback, label.fallback)) {
            return false;
        }
        if (this.order != label.order) {
            return false;
        }
        if (this.localized != label.localized) {
            return false;
        }
        return this.resourceIndex == label.resourceIndex;
    }
}
