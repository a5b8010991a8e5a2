/*
 * Event is a value record of ten fields with field-by-field equality and hashing, plus two
 * underscore-joined key strings built from its text fields. equals and hashCode cover the same ten
 * fields, so equal events always hash alike. The string fields are folded into the hash through
 * AppUtilsKt.hashWithSeed, and the int fields use the 31-multiplier scheme.
 */
package model2;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtilsKt;

import strings.StringDecoder;

public final class Event {

    /**
     * Only timestamp is non-final. Changing it after the event is stored in a hash set or map
     * changes both its hash and its equality, so the entry can no longer be found.
     */
    public long timestamp;
    public final String category;
    public final int level;
    public final String source;
    public final String message;
    public final String tag;
    public final int code;
    public final int durationMs;
    public final int count;
    public final int flags;

    public Event(long timestamp,
                 String category,
                 int level,
                 String source,
                 String message,
                 String tag,
                 int code,
                 int durationMs,
                 int count,
                 int flags) {

        this.timestamp = timestamp;
        this.category = category;
        this.level = level;
        this.source = source;
        this.message = message;
        this.tag = tag;
        this.code = code;
        this.durationMs = durationMs;
        this.count = count;
        this.flags = flags;
    }

    public final int hashCode() {
        // The long timestamp is folded to an int by XORing its high 32 bits into the low 32. For
        // example, 0x100000001 folds to 1 ^ 1 = 0.
        int result = AppUtilsKt.hashWithSeed((int) (this.timestamp ^ this.timestamp >>> 32) * 31, this.category);
        result = AppUtilsKt.hashWithSeed(AppUtilsKt.hashWithSeed(AppUtilsKt.hashWithSeed((this.level + result) * 31, this.source), this.message), this.tag);
        // Any field added to equals must also be added here, or equal events could get different
        // hashes.
        result = ((this.code + result) * 31) + this.durationMs;
        return ((((result * 31) + this.count) * 31) + this.flags);
    }

    public final String toString() {
        // Fields are appended in declaration order, and flags closes the text with ')'.
        StringBuilder sb = dataclass.DataClassHelper.builderOf(StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.timestamp, "");
        dataclass.DataClassHelper.appendString(sb, this.category, "");
        dataclass.DataClassHelper.appendInt(sb, this.level, "");
        dataclass.DataClassHelper.appendString(sb, this.source, "");
        dataclass.DataClassHelper.appendString(sb, this.message, "");
        dataclass.DataClassHelper.appendString(sb, this.tag, "");
        dataclass.DataClassHelper.appendInt(sb, this.code, "");
        dataclass.DataClassHelper.appendInt(sb, this.durationMs, "");
        dataclass.DataClassHelper.appendInt(sb, this.count, "");
        return dataclass.DataClassHelper.endWithInt(sb, this.flags, ')');
    }

    /**
     * Joins prefix, source and message with underscores, then appends a decoded suffix. A null
     * part is rendered as "null" by string concatenation.
     */
    public final String prefixedKey(String prefix) {
        return prefix + "_" + this.source + "_" + this.message + StringDecoder.decode("");
    }

    /**
     * Strings are compared with Intrinsics.areEqual, so two null fields count as equal. Because
     * the class is final, the instanceof check cannot admit a subclass.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Event)) {
            return false;
        }
        Event event = (Event) other;
        if (this.timestamp != event.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, event.category)) {
            return false;
        }
        if (this.level != event.level) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, event.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, event.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tag, event.tag)) {
            return false;
        }
        if (this.code != event.code) {
            return false;
        }
        if (this.durationMs != event.durationMs) {
            return false;
        }
        if (this.count != event.count) {
            return false;
        }
        return this.flags == event.flags;
    }

    /**
     * Unlike prefixedKey, this starts with category and adds no suffix. For example, category
     * "net", source "api" and message "timeout" give "net_api_timeout".
     */
    public final String key() {
        return category + "_" + source + "_" + message;
    }
}
