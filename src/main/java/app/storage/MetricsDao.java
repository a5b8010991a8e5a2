/*
 * Implements MetricsRepository on a Room database by running SQL through Room's helpers and
 * turning result rows into ScheduleEntry objects. Most reads follow one pattern: take a pooled
 * RoomSQLiteQuery, bind 1-based arguments, assert that no suspending transaction is active, run it
 * with DBUtil.query, read the cursor, and then close the cursor and release the query in a finally
 * block. Scalar reads return the first column of the first row, or zero when there is no row.
 * Entity reads return null or an empty list when nothing matches. Writes go through three adapters
 * built once in the constructor, each call wrapped in its own transaction.
 */
package app.storage;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import strings.StringDecoder;
import app.model.ScheduleEntry;

import androidx.lifecycle.LiveData;

import java.util.ArrayList;
import java.util.List;

public final class MetricsDao implements MetricsRepository {
   /**
    * Shared by every query and by the three adapters, so all reads and writes in this class go
    * through this one database instance.
    */
   public final RoomDatabase database;
   /**
    * Each adapter is built against the same database, so its writes run inside the transactions
    * this class opens on that database.
    */
   public final MetricsInsertAdapter insertAdapter;
   public final MetricsDeleteAdapter deleteAdapter;
   public final MetricsUpdateAdapter updateAdapter;

   /**
    * The adapters are created once here and reused for every later insert, delete and update.
    */
   public MetricsDao(RoomDatabase database) {
      this.database = database;
      insertAdapter = new MetricsInsertAdapter(database);
      deleteAdapter = new MetricsDeleteAdapter(database);
      updateAdapter = new MetricsUpdateAdapter(database);
   }

   @Override
   public LiveData<List<ScheduleEntry>> observeAll() {
      StringDecoder.decode("");
      // No bind arguments. The query goes to RecordQueryCallable, which is why no finally block in
      // this method releases it.
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      // The invalidation tracker re-runs the callable whenever the named table is changed by a
      // write, so observers get a fresh list after an insert, update or delete. The false argument
      // means the query is not run inside a transaction.
      return database.getInvalidationTracker().createLiveData(new String[]{StringDecoder.decode("")}, false, new RecordQueryCallable(this, sqlStatement));
   }

   @Override
   public ArrayList<ScheduleEntry> listSince(long cutoffTime) {
      StringDecoder.decode("");
      // The argument count passed to acquire must equal the number of placeholders bound below,
      // here one.
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
      // Bind indexes are 1-based, so index 1 is the first placeholder in the SQL.
      sqlStatement.bindLong(1, cutoffTime);

      // Throws if called inside a suspending coroutine transaction, where a blocking read on this
      // thread could deadlock.
      database.assertNotSuspendingTransaction();
      // false means the cursor is not copied into memory first; null means no cancellation signal
      // is used.
      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Columns are looked up by name, so their order in the result does not matter. A missing
         // column throws IllegalArgumentException before any row is read.
         int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int dayIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int hourIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int minuteIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int positionIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int noteIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));

         // getCount sizes the list up front. An empty result still returns an empty list, never
         // null.
         ArrayList<ScheduleEntry> results = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            long created = cursor.getLong(createdIdx);
            long timestamp = cursor.getLong(timestampIdx);
            int day = cursor.getInt(dayIdx);
            int hour = cursor.getInt(hourIdx);
            int minute = cursor.getInt(minuteIdx);
            int position = cursor.getInt(positionIdx);
            // Only the note column is treated as nullable, and a SQL NULL stays a Java null.
            String note = cursor.isNull(noteIdx) ? null : cursor.getString(noteIdx);
            results.add(new ScheduleEntry(created, timestamp, day, hour, minute, position, note));
         }
         return results;
      } finally {
         // Both calls run even if mapping throws, so the cursor is not leaked and the query goes
         // back to Room's shared pool.
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float maxSystolic() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // With no row the method returns 0f, so a caller cannot tell an empty result from a
         // stored zero.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float maxDiastolic() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float averageSystolic(long startTime, long endTime) {
      StringDecoder.decode("");
      // Two placeholders: startTime binds to index 1 and endTime to index 2, so the SQL must list
      // them in that order.
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
      sqlStatement.bindLong(1, startTime);
      sqlStatement.bindLong(2, endTime);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Returns 0f when the cursor has no row, the same fallback the other scalar reads use.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float averageDiastolic(long startTime, long endTime) {
      StringDecoder.decode("");
      // Same two-argument binding as averageSystolic: start at index 1, end at index 2.
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
      sqlStatement.bindLong(1, startTime);
      sqlStatement.bindLong(2, endTime);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float averagePulse(long startTime, long endTime) {
      StringDecoder.decode("");
      // Same range binding as the other averages; the result is read as a float from column 0.
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
      sqlStatement.bindLong(1, startTime);
      sqlStatement.bindLong(2, endTime);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float maxPulse() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Like the other scalar reads, this returns 0f when the cursor has no row.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float latestSystolic() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Only the first row is read, even if the query returns more.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float latestDiastolic() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public ScheduleEntry lastRecord() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Stays null when no row matches, so callers must check for null.
         ScheduleEntry entity = null;
         if (cursor.moveToFirst()) {
            // Fields are read by position, 0 to 6, not by name, so the query must select its
            // columns in the constructor's order. Swapping two columns in the SQL would mix up
            // fields without any error.
            long created = cursor.getLong(0);
            long timestamp = cursor.getLong(1);
            int day = cursor.getInt(2);
            int hour = cursor.getInt(3);
            int minute = cursor.getInt(4);
            int position = cursor.getInt(5);
            String note = cursor.isNull(6) ? null : cursor.getString(6);
            entity = new ScheduleEntry(created, timestamp, day, hour, minute, position, note);
         }
         return entity;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public ScheduleEntry findOldest() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         ScheduleEntry entity = null;
         // Same positional mapping as lastRecord. Only the first row is turned into an entity.
         if (cursor.moveToFirst()) {
            long created = cursor.getLong(0);
            long timestamp = cursor.getLong(1);
            int day = cursor.getInt(2);
            int hour = cursor.getInt(3);
            int minute = cursor.getInt(4);
            int position = cursor.getInt(5);
            String note = cursor.isNull(6) ? null : cursor.getString(6);
            entity = new ScheduleEntry(created, timestamp, day, hour, minute, position, note);
         }
         return entity;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float latestPulse() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Returns 0f when there is no row, like the other single-value reads.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float minSystolic() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Reads column 0 of the first row; an empty result gives 0f.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float minDiastolic() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float minPulse() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Same fallback as minSystolic: 0f when the cursor has no row.
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public int count() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Read with getInt rather than getFloat; an empty result gives 0.
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public int countByLevel(int type) {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
      // The int type is widened to long for binding at index 1.
      sqlStatement.bindLong(1, type);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public ArrayList<ScheduleEntry> findByType(int type) {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
      sqlStatement.bindLong(1, type);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         // Same name-based column lookup as listSince; only the bound value and the SQL differ.
         int createdIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int timestampIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int dayIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int hourIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int minuteIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int positionIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
         int noteIdx = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));

         ArrayList<ScheduleEntry> results = new ArrayList<>(cursor.getCount());
         while (cursor.moveToNext()) {
            long created = cursor.getLong(createdIdx);
            long timestamp = cursor.getLong(timestampIdx);
            int day = cursor.getInt(dayIdx);
            int hour = cursor.getInt(hourIdx);
            int minute = cursor.getInt(minuteIdx);
            int position = cursor.getInt(positionIdx);
            String note = cursor.isNull(noteIdx) ? null : cursor.getString(noteIdx);
            results.add(new ScheduleEntry(created, timestamp, day, hour, minute, position, note));
         }
         return results;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public void insert(ScheduleEntry record) {
      database.assertNotSuspendingTransaction();
      // setTransactionSuccessful is reached only if the adapter call does not throw.
      // endTransaction in the finally block then commits, or rolls back if it was not reached.
      database.beginTransaction();
      try {
         insertAdapter.insert(record);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void delete(ScheduleEntry record) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // handle binds the entity through MetricsDeleteAdapter.bind and runs the delete inside
         // the open transaction.
         deleteAdapter.handle(record);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void update(ScheduleEntry record) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // Uses MetricsUpdateAdapter, whose bind passes the id twice, as a column value and as the
         // key of the row.
         updateAdapter.handle(record);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void deleteAll(ArrayList<ScheduleEntry> records) {
      database.assertNotSuspendingTransaction();
      database.beginTransaction();
      try {
         // All deletions share one transaction, so either every record is removed or none are.
         deleteAdapter.handleMultiple(records);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public RecordObservable pagingSource() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      // The query, the database and a second decoded string are handed to RecordObservable. The
      // query is not released in this method.
      return new RecordObservable(sqlStatement, database, StringDecoder.decode(""));
   }

   @Override
   public ScheduleEntry findFirst() {
      StringDecoder.decode("");
      RoomSQLiteQuery sqlStatement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 0);
      database.assertNotSuspendingTransaction();

      Cursor cursor = DBUtil.query(database, sqlStatement, false, null);
      try {
         ScheduleEntry entity = null;
         // Same positional column mapping as lastRecord and findOldest. The method returns null
         // when there is no row.
         if (cursor.moveToFirst()) {
            long created = cursor.getLong(0);
            long timestamp = cursor.getLong(1);
            int day = cursor.getInt(2);
            int hour = cursor.getInt(3);
            int minute = cursor.getInt(4);
            int position = cursor.getInt(5);
            String note = cursor.isNull(6) ? null : cursor.getString(6);
            entity = new ScheduleEntry(created, timestamp, day, hour, minute, position, note);
         }
         return entity;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }
}
