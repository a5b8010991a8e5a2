package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import strings.StringDecoder;
import model2.HttpRecord;

import android.database.Cursor;

public final class ItemDao implements LinkDao {
    public final RoomDatabase db;
    public final ItemInserter itemInserter;
    public final ItemDeleter itemDeleter;
    public final ItemUpdater itemUpdater;

    public ItemDao(RoomDatabase db) {
        this.db = db;
        itemInserter = new ItemInserter(db);
        itemDeleter = new ItemDeleter(db);
        itemUpdater = new ItemUpdater(db);
    }

    @Override
    public final HttpRecord getLink() {
        final RoomSQLiteQuery ss = RoomSQLiteQuery.acquire(StringDecoder.decode("zKewlr28mbqXtrjE2ezXibTLos2nwtm63siZm6lytMfd3cRxc7eC0d3UycTtrNrOt7KCsunr0JHCvqGNurWEse/a5abFubR+lNmlqbfJpuDspsXF28inusvEwJPo7dautcy11ujQxHG7u5m6y8TAk+jt1q61zLXW6NDEfZrIur66xLnF573FubS3b83u1NCh7NHvu7nLtHK1zISlyMmtvevL2rLd4dmGdrKVttjrybjGm6Lh2sKSse/a5a67xMHF1JmlmHO3tt/ltsnD59vZhnaylbbY68m4xpui4drCkrHv2uWgu7e4tNXcz6VzmJSN2dfWvcDN3r64s7e91Jmql6KkYa7dxta27du9u8qz"), 0);
        db.assertNotSuspendingTransaction();
        final Cursor c = DBUtil.query(db, ss, false, null);
        try {
            final HttpRecord result;
            if (c.moveToFirst()) {
                final long tmpDate;
                tmpDate = c.getLong(0);
                final String tmpContent;
                if (c.isNull(1)) {
                    tmpContent = null;
                } else {
                    tmpContent = c.getString(1);
                }
                final String tmpContentType;
                if (c.isNull(2)) {
                    tmpContentType = null;
                } else {
                    tmpContentType = c.getString(2);
                }
                final String tmpUrl;
                if (c.isNull(3)) {
                    tmpUrl = null;
                } else {
                    tmpUrl = c.getString(3);
                }
                final String tmpRequestProperties;
                if (c.isNull(4)) {
                    tmpRequestProperties = null;
                } else {
                    tmpRequestProperties = c.getString(4);
                }
                final String tmpResponse;
                if (c.isNull(5)) {
                    tmpResponse = null;
                } else {
                    tmpResponse = c.getString(5);
                }
                result = new HttpRecord(tmpDate, tmpContent, tmpContentType, tmpUrl, tmpRequestProperties, tmpResponse);
            } else {
                result = null;
            }
            return result;
        } finally {
            c.close();
            ss.release();
        }
    }

    @Override
    public final void saveLink(HttpRecord record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            itemUpdater.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public final void removeLink(HttpRecord record) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            itemDeleter.handle(record);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
