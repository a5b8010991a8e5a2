package app.storage;

import android.database.Cursor;

import app.model.ListItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import persistence.QueryExecutor;
import persistence.SqlStatement;

public final class RecordListCallable implements Callable<List<ListItem>> {
  public final SqlStatement statement;

  public final RecordDaoImpl dao;

  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public List<ListItem> call() throws Exception {
    Cursor cursor = QueryExecutor.query(dao.database, statement);
    try {
      ArrayList<ListItem> list = new ArrayList<>(cursor.getCount());
      while (cursor.moveToNext()) {
        list.add(new ListItem(cursor.getLong(0), cursor.getInt(1), cursor.getInt(2), cursor.getInt(3) != 0, cursor.getInt(4) != 0, cursor.getInt(5) != 0, cursor.getInt(6)));
      }
      return list;
    } finally {
      cursor.close();
    }
  }

  public RecordListCallable(RecordDaoImpl dao, SqlStatement statement) {
    this.dao = dao;
    this.statement = statement;
  }
}
