/*
 * HttpRecord is a mutable value record of a timestamp and five strings, with field-by-field
 * equals, hashCode and toString. Every field is public and non-final, so changing a record that is
 * held in a hash collection changes its hash.
 */
package model2;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtilsKt;

import strings.StringDecoder;

public final class HttpRecord {

    public long timestamp;
    public String source;
    public String kind;
    public String path;
    public String query;
    public String body;

    public HttpRecord(long ts,
                      String source,
                      String kind,
                      String path,
                      String query,
                      String body) {

        this.timestamp = ts;
        this.source = source;
        this.kind = kind;
        this.path = path;
        this.query = query;
        this.body = body;
    }

    public final int hashCode() {
        // The timestamp is folded from long to int by XORing its high and low halves, then source,
        // kind, path and query are chained through AppUtilsKt.hashWithSeed.
        int result = AppUtilsKt.hashWithSeed((int) (this.timestamp ^ this.timestamp >>> 32) * 31, this.source);
        result = AppUtilsKt.hashWithSeed(AppUtilsKt.hashWithSeed(AppUtilsKt.hashWithSeed(result, this.kind), this.path), this.query);
        // body is hashed with a direct call, so body must be non-null here or this throws
        // NullPointerException. equals, by contrast, accepts a null body.
        return this.body.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = dataclass.DataClassHelper.builderOf(StringDecoder.decode(""));
        dataclass.DataClassHelper.appendLong(sb, this.timestamp, "");
        dataclass.DataClassHelper.appendString(sb, this.source, "");
        dataclass.DataClassHelper.appendString(sb, this.kind, "");
        dataclass.DataClassHelper.appendString(sb, this.path, "");
        dataclass.DataClassHelper.appendString(sb, this.query, "");
        return dataclass.DataClassHelper.endWithString(sb, this.body, ')');
    }

    /**
     * Compares the same six fields that hashCode uses. Intrinsics.areEqual treats two null strings
     * as equal.
     */
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HttpRecord)) {
            return false;
        }
        HttpRecord httpRecord = (HttpRecord) other;
        if (this.timestamp != httpRecord.timestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.source, httpRecord.source)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, httpRecord.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.path, httpRecord.path)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.query, httpRecord.query)) {
            return false;
        }
        return Intrinsics.areEqual(this.body, httpRecord.body);
    }
}
