/*
 * Reads and writes SummaryEntry rows through Room. loadAll and findByName acquire pooled queries,
 * map cursor rows to SummaryEntry objects, and release the query in finally. deleteAll passes a
 * whole list to ProfileDeleter, and replaceAll passes one to ProfileInserter, each inside a single
 * transaction. Every method asserts it is not running inside a suspending transaction before it
 * touches the database.
 */
package app.health.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;



import strings.StringDecoder;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import model2.SummaryEntry;

public final class ProfileDaoImpl implements ProfileDao {
    public final ProfileDeleter deleter;
    public final ProfileInserter inserter;
    public final RoomDatabase __db;

    public ProfileDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.inserter = new ProfileInserter(database);
        this.deleter = new ProfileDeleter(database);
        new ProfileReplacer(database);
    }

    @Override
    public final ArrayList loadAll() {
        String str = StringDecoder.decode("");

        // No bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str, 0);
        this.__db.assertNotSuspendingTransaction();
        ArrayList arrayList;
        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int count = cursor.getCount();
            arrayList = new ArrayList(count);

            while (cursor.moveToNext()) {
                // Columns are read by fixed position 0 to 5, not by name. This relies on the query
                // returning them in the same order as the SummaryEntry constructor arguments,
                // whereas findByName resolves positions by name.
                long j = cursor.getLong(0);
                String string = cursor.isNull(1) ? null : cursor.getString(1);
                int i = cursor.getInt(2);
                int i2 = cursor.getInt(3);
                int i3 = cursor.getInt(4);
                int i4 = cursor.getInt(5);

                arrayList.add(new SummaryEntry(j, string, i, i2, i3, i4));
            }
        } finally {
            // arrayList is filled inside try but returned after finally, so an exception skips the
            // return and propagates after cleanup.
            cursor.close();
            query.release();
        }
        return arrayList;
    }

    @Override
    public final void deleteAll(List<SummaryEntry> list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // All deletes share one transaction: any failure skips setTransactionSuccessful and
            // rolls back the whole batch.
            this.deleter.handleMultiple(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public final SummaryEntry findByName(String str) {
        String str2 = StringDecoder.decode("");

        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(str2, 1);
        // A null name is bound as SQL NULL rather than passed to bindString.
        if (str == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        this.__db.assertNotSuspendingTransaction();

        Cursor cursor = DBUtil.query(this.__db, query, false, null);
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int typeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int unitIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int minValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
            int maxValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));

            SummaryEntry summaryEntry = null;
            // Only the first row is used. With no match the method returns null, so callers must
            // handle a missing entry.
            if (cursor.moveToFirst()) {
                summaryEntry = new SummaryEntry(cursor.getLong(idIndex), cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex), cursor.getInt(typeIdIndex), cursor.getInt(unitIdIndex), cursor.getInt(minValueIndex), cursor.getInt(maxValueIndex));
            }
            return summaryEntry;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public final void replaceAll(ArrayList list) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The list goes to the insertion adapter inside one transaction, so a failure partway
            // leaves no rows from this call.
            this.inserter.insert(list);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
