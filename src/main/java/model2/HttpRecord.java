package model2;

import builders.Logger;

import checks.Preconditions;

import fieldformat.StringFieldAppender;

import app.util.AppUtilsKt;

import strings.StringDecoder;

import tostring.ToStringHelper;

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
        int result = AppUtilsKt.hashWithSeed((int) (this.timestamp ^ this.timestamp >>> 32) * 31, this.source);
        result = AppUtilsKt.hashWithSeed(AppUtilsKt.hashWithSeed(AppUtilsKt.hashWithSeed(result, this.kind), this.path), this.query);
        return this.body.hashCode() + result;
    }

    public final String toString() {
        StringBuilder sb = Logger.builderOf(StringDecoder.decode(""));
        ToStringHelper.appendLong(sb, this.timestamp, "");
        StringFieldAppender.append(sb, this.source, "");
        StringFieldAppender.append(sb, this.kind, "");
        StringFieldAppender.append(sb, this.path, "");
        StringFieldAppender.append(sb, this.query, "");
        return ToStringHelper.appendLast(sb, this.body, ')');
    }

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
        if (!Preconditions.areEqual(this.source, httpRecord.source)) {
            return false;
        }
        if (!Preconditions.areEqual(this.kind, httpRecord.kind)) {
            return false;
        }
        if (!Preconditions.areEqual(this.path, httpRecord.path)) {
            return false;
        }
        if (!Preconditions.areEqual(this.query, httpRecord.query)) {
            return false;
        }
        return Preconditions.areEqual(this.body, httpRecord.body);
    }
}
