package app.storage;

import android.database.Cursor;

import strings.StringDecoder;
import db.Database;
import db.ObservableResult;
import db.QueryExecutor;
import db.SqlStatement;
import app.model.ScheduleEntry;
import util.CursorColumns;

import java.util.ArrayList;
import java.util.TreeMap;

public final class MetricsDao implements MetricsRepository {
   public final Database database;
   public final MetricsInsertAdapter insertAdapter;
   public final MetricsDeleteAdapter deleteAdapter;
   public final MetricsUpdateAdapter updateAdapter;

   public MetricsDao(Database database) {
      this.database = database;
      insertAdapter = new MetricsInsertAdapter(database);
      deleteAdapter = new MetricsDeleteAdapter(database);
      updateAdapter = new MetricsUpdateAdapter(database);
   }

   @Override
   public ObservableResult observeChanges() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      return database.invalidationTracker.createObservable(new String[]{StringDecoder.decode("")}, new RecordQueryCallable(this, sqlStatement));
   }

   @Override
   public ArrayList<ScheduleEntry> listSince(long cutoffTime) {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(1, sql);
      sqlStatement.bindLong(1, cutoffTime);

      database.ensureOpen();
      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         int createdIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int timestampIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int dayIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int hourIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int minuteIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int positionIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int noteIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));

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
   public float queryAverage() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryTotal() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryRangeAverage(long startTime, long endTime) {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(2, sql);
      sqlStatement.bindLong(1, startTime);
      sqlStatement.bindLong(2, endTime);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryRangeSum(long startTime, long endTime) {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(2, sql);
      sqlStatement.bindLong(1, startTime);
      sqlStatement.bindLong(2, endTime);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryRangeMax(long startTime, long endTime) {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(2, sql);
      sqlStatement.bindLong(1, startTime);
      sqlStatement.bindLong(2, endTime);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryMax() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryMin() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryCount() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public ScheduleEntry findLatest() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         ScheduleEntry entity = null;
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
   public ScheduleEntry findOldest() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         ScheduleEntry entity = null;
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
   public float queryStdDev() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryVariance() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryMedian() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public float queryLastValue() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getFloat(0) : 0f;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public int queryMaxId() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public int countByType(int type) {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(1, sql);
      sqlStatement.bindLong(1, type);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         return cursor.moveToFirst() ? cursor.getInt(0) : 0;
      } finally {
         cursor.close();
         sqlStatement.release();
      }
   }

   @Override
   public ArrayList<ScheduleEntry> listByType(int type) {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(1, sql);
      sqlStatement.bindLong(1, type);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         int createdIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int timestampIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int dayIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int hourIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int minuteIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int positionIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));
         int noteIdx = CursorColumns.indexOf(cursor, StringDecoder.decode(""));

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
   public void insertRecord(ScheduleEntry record) {
      database.ensureOpen();
      database.beginTransaction();
      try {
         insertAdapter.execute(record);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void deleteRecord(ScheduleEntry record) {
      database.ensureOpen();
      database.beginTransaction();
      try {
         deleteAdapter.execute(record);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void updateRecord(ScheduleEntry record) {
      database.ensureOpen();
      database.beginTransaction();
      try {
         updateAdapter.execute(record);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public void deleteRecords(ArrayList<ScheduleEntry> records) {
      database.ensureOpen();
      database.beginTransaction();
      try {
         deleteAdapter.executeBatch(records);
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
      }
   }

   @Override
   public RecordObservable observeRecords() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      return new RecordObservable(sqlStatement, database, StringDecoder.decode(""));
   }

   @Override
   public ScheduleEntry findFirst() {
      StringDecoder.decode("");
      String sql = StringDecoder.decode("");
      TreeMap<Integer, SqlStatement> pool = SqlStatement.POOL;
      SqlStatement sqlStatement = SqlStatement.FACTORY.create(0, sql);
      database.ensureOpen();

      Cursor cursor = QueryExecutor.query(database, sqlStatement);
      try {
         ScheduleEntry entity = null;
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
