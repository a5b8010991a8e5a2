/*
 * Holds one profile entry: an id, a name, an enabled flag, a timestamp and a checked flag. Only
 * checked can change after construction, and equals, hashCode and toString all include it.
 */
package app.model;

import strings.StringDecoder;

public final class ProfileRecord {
    /**
     * Unlike the other fields, this one is mutable. Flipping it changes equals and hashCode, so an
     * instance already inside a hash set or used as a map key is not found again after the change.
     */
    public boolean checked;
    public final long id;
    public final String name;
    public final boolean enabled;
    public final long timestamp;

    public ProfileRecord(long id, String name, boolean enabled, long timestamp, boolean checked) {
        this.id = id;
        this.name = name;
        this.enabled = enabled;
        this.timestamp = timestamp;
        this.checked = checked;
    }

    @Override
    public final int hashCode() {
        long id = this.id;
        // The id, folded to 32 bits and multiplied by 31, seeds DataClassHelper.hashWith together
        // with the name and a factor of 31.
        int nameHash = dataclass.DataClassHelper.hashWith(this.name, ((int) (id ^ (id >>> 32))) * 31, 31);
        int enabledBit = this.enabled ? 1 : 0;
        long timestamp = this.timestamp;
        // Adds the enabled bit and multiplies by 31, then adds the timestamp folded by XOR of its
        // halves and multiplies by 31 again before checked is added.
        int result = (((nameHash + enabledBit) * 31) + ((int) ((timestamp >>> 32) ^ timestamp))) * 31;
        int checkedBit = this.checked ? 1 : 0;
        return result + checkedBit;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(strings.StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.id, "");
        dataclass.DataClassHelper.appendString(sb, this.name, "");
        dataclass.DataClassHelper.appendBoolean(sb, this.enabled, "");
        dataclass.DataClassHelper.appendLong(sb, this.timestamp, "");
        return dataclass.DataClassHelper.endWithBoolean(sb, this.checked, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileRecord)) {
            return false;
        }
        ProfileRecord profileRecord = (ProfileRecord) obj;
        if (this.id != profileRecord.id) {
            return false;
        }
        // Intrinsics.areEqual tolerates null names, treating two nulls as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.name, profileRecord.name)) {
            return false;
        }
        boolean otherEnabled = profileRecord.enabled;
        boolean enabled = this.enabled;
        // The remaining fields are checked in order: enabled, then timestamp, then checked.
        if (enabled == otherEnabled && this.timestamp == profileRecord.timestamp && this.checked == profileRecord.checked) {
            return true;
        }
        return false;
    }
}
