// Stand-in for the ad SDK's database helper: opens its SQLite database and leaves the schema to the callback.
package com.vungle.warren.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DatabaseHelper extends SQLiteOpenHelper {
    private final DatabaseCallback callback;

    public DatabaseHelper(Context context, DatabaseCallback callback) {
        super(context, "ads.db", null, 1);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db);
    }

    public interface DatabaseCallback {
        void onCreate(SQLiteDatabase db);

        void onUpgrade(SQLiteDatabase db);
    }

    public static class DatabaseException extends Exception {
        public DatabaseException(String message) {
            super(message);
        }
    }
}
