/*
 * Runs a prepared Room query and maps each cursor row to a BodyProfile from six positional
 * columns, 0 to 5. RecordStoreImpl.observeAll passes it to createLiveData. Because call never
 * releases the statement, the query can run again on each invalidation. The finalize method
 * releases the statement once the instance is collected.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.BodyProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class RecordListLoader implements Callable<List<BodyProfile>> {
  public final RoomSQLiteQuery statement;

  public final RecordStoreImpl store;

  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public List<BodyProfile> call() throws Exception {
    Cursor cursor = DBUtil.query(store.database, statement, false, null);
    try {
      ArrayList<BodyProfile> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        list.add(new BodyProfile(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3), cursor.getLong(4), cursor.getLong(5)));
      }
      return list;
    } finally {
      cursor.close();
    }
  }

  public RecordListLoader(RecordStoreImpl store, RoomSQLiteQuery statement) {
    this.store = store;
    this.statement = statement;
  }
}
