/*
 * Opens the cache entry database at schema version 3 with the default cursor factory, and onCreate
 * runs one creation statement. onUpgrade runs two statements when coming from version 1 and one
 * from version 2; from any other version it runs one statement and then builds the schema again
 * through onCreate.
 */
package com.bykv.vk.openvk.component.video.db;

import strings.StringDecoder;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabaseHelper extends SQLiteOpenHelper {

    public CacheDatabaseHelper(Context context) {
        super(context,StringDecoder.decode(""), null, 3);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(StringDecoder.decode(""));
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
        if(oldVersion==1) {
            sqLiteDatabase.execSQL(StringDecoder.decode(""));
            sqLiteDatabase.execSQL(StringDecoder.decode(""));
        }else if(oldVersion==2) {
            sqLiteDatabase.execSQL(StringDecoder.decode(""));
        }else {
            sqLiteDatabase.execSQL(StringDecoder.decode(""));
            onCreate(sqLiteDatabase);
        }
    }
}
