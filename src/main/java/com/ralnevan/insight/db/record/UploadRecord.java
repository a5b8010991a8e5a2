package com.ralnevan.insight.db.record;

/** A report that was sent but whose files could not be deleted: the next scan drops them. */
public final class UploadRecord {
    public final String path;
    public final long time;

    private UploadRecord(String path, long time) {
        this.path = path;
        this.time = time;
    }

    public static UploadRecord create(String path) {
        return new UploadRecord(path, System.currentTimeMillis());
    }
}
