/*
 * Version holds a mutable major.minor.patch triple with component-wise equals and a 31-based
 * hashCode. Its fields are public and non-final, so a Version used as a map key must not be
 * changed.
 */
package model2;

import strings.StringDecoder;

public final class Version {

    public int major;
    public int minor;
    public int patch;

    @Override

    public final String toString() {
        // Appends major and minor, and closes with patch and ')'.
        StringBuilder sb = dataclass.DataClassHelper.builderOf(StringDecoder.decode(""));
        dataclass.DataClassHelper.appendInt(sb, this.major, "");
        dataclass.DataClassHelper.appendInt(sb, this.minor, "");
        return dataclass.DataClassHelper.endWithInt(sb, this.patch, ')');
    }

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Version)) return false;

        Version version = (Version) other;
        if (this.major != version.major) return false;
        if (this.minor != version.minor) return false;
        return this.patch == version.patch;
    }

    @Override

    public final int hashCode() {
        // For version 1.2.3: 1 * 31 = 31, plus 2 is 33, times 31 is 1023, plus 3 gives 1026.
        int result = this.major * 31;
        result += this.minor;
        result *= 31;
        return result + this.patch;
    }
}
