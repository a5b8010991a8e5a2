/*
 * TraceRecord is a value record of a timestamp, a category, a name, a level, a duration and
 * details, with field-by-field equals, hashCode and toString. Only timestamp can be reassigned;
 * changing it alters both hash and equality.
 */
package model2;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtilsKt;

import strings.StringDecoder;

public final class TraceRecord {

    public long timestamp;
    public final String category;
    public final String name;
    public final int level;
    /**
     * A long, unlike Event's int durationMs. It is folded into the hash the same way as timestamp.
     */
    public final long durationMs;
    public final String details;

    public TraceRecord(long timestamp,
                       String category,
                       String name,
                       int level,
                       long durationMs,
                       String details) {

        this.timestamp = timestamp;
        this.category = category;
        this.name = name;
        this.level = level;
        this.durationMs = durationMs;
        this.details = details;
    }

    public final int hashCode() {
        // The timestamp's high 32 bits are XORed into its low 32 before category is chained in
        // through AppUtilsKt.hashWithSeed.
        int result = AppUtilsKt.hashWithSeed((int) (this.timestamp ^ this.timestamp >>> 32) * 31, this.category);
        result = (AppUtilsKt.hashWithSeed(result, this.name) + this.level) * 31;
        // details is hashed with a direct call and must be non-null here. The duration is folded
        // with an XOR of its halves before the final multiply by 31.
        return this.details.hashCode() + ((int) (this.durationMs ^ this.durationMs >>> 32) + result) * 31;
    }

    public final String toString() {
        StringBuilder sb = dataclass.DataClassHelper.builderOf(StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.timestamp, "");
        dataclass.DataClassHelper.appendString(sb, this.category, "");
        dataclass.DataClassHelper.appendString(sb, this.name, "");
        dataclass.DataClassHelper.appendInt(sb, this.level, "");
        dataclass.DataClassHelper.appendLong(sb, this.durationMs, "");
        return dataclass.DataClassHelper.endWithString(sb, this.details, ')');
    }

    /**
     * Compares the six fields that hashCode uses. Strings go through Intrinsics.areEqual, which
     * treats two nulls as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TraceRecord)) {
            return false;
        }
        TraceRecord traceRecord = (TraceRecord) other;
        if (this.timestamp != traceRecord.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.category, traceRecord.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, traceRecord.name)) {
            return false;
        }
        if (this.level != traceRecord.level) {
            return false;
        }
        if (this.durationMs != traceRecord.durationMs) {
            return false;
        }
        return Intrinsics.areEqual(this.details, traceRecord.details);
    }
}
