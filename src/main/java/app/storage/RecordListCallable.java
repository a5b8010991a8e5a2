/*
 * Runs a prepared Room query and turns every cursor row into a ListItem, reading seven columns by
 * position. The call method never releases the statement, so the same instance can run the query
 * again. The finalize method releases it once the object is collected.
 */
package app.storage;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import android.database.Cursor;

import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;


public final class RecordListCallable implements Callable<List<ListItem>> {
  public final RoomSQLiteQuery statement;

  public final RecordDaoImpl dao;

  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public List<ListItem> call() throws Exception {
    Cursor cursor = DBUtil.query(dao.d, statement, false, null);
    try {
      ArrayList<ListItem> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        // Columns 3, 4 and 5 are integers read as booleans: any nonzero value, such as 2, gives
        // true, and only 0 gives false.
        list.add(new ListItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3) != 0, cursor.getInt(4) != 0, cursor.getInt(5) != 0, cursor.getInt(6)));
      }
      return list;
    } finally {
      cursor.close();
    }
  }

  public RecordListCallable(RecordDaoImpl dao, RoomSQLiteQuery statement) {
    this.dao = dao;
    this.statement = statement;
  }
}
