/*
 * Keeps a SQLite table keyed by path, opened through one helper for the whole process. add stores
 * a path with its current time and replaces any row with the same path; contains reports whether a
 * path has a row.
 */
package com.ralnevan.insight.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralnevan.insight.ApmConfig;
import com.ralnevan.insight.db.record.UploadRecord;

/** The reports already sent, by the path they were stored at. */
public final class UploadRecordDb extends SQLiteOpenHelper {
    private static volatile UploadRecordDb instance;

    private UploadRecordDb(Context context) {
        super(context, "insight_uploads.db", null, 1);
    }

    public static UploadRecordDb getInstance() {
        // Double-checked locking on the volatile field creates a single helper. The helper takes
        // its context from ApmConfig.getContext, so it depends on ApmConfig.install having run.
        if (instance == null) {
            synchronized (UploadRecordDb.class) {
                if (instance == null) {
                    instance = new UploadRecordDb(ApmConfig.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE upload_record (path TEXT PRIMARY KEY, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void add(UploadRecord record) {
        ContentValues values = new ContentValues();
        values.put("path", record.path);
        values.put("time", record.time);
        // CONFLICT_REPLACE makes a second add of the same path overwrite its time instead of
        // failing on the primary key.
        getWritableDatabase().insertWithOnConflict("upload_record", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public boolean contains(String path) {
        Cursor cursor = getReadableDatabase().query("upload_record", new String[]{"path"}, "path = ?",
                new String[]{path}, null, null, null);
        try {
            // True when at least one row matches; the finally block closes the cursor even when
            // moveToFirst throws.
            return cursor.moveToFirst();
        } finally {
            cursor.close();
        }
    }
}
