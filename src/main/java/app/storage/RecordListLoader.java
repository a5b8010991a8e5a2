package app.storage;

import android.database.Cursor;

import app.model.BodyProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import persistence.QueryExecutor;
import persistence.SqlStatement;

public final class RecordListLoader implements Callable<List<BodyProfile>> {
  public final SqlStatement statement;

  public final RecordStoreImpl store;

  @Override
  public final void finalize() {
    statement.release();
  }

  @Override
  public List<BodyProfile> call() throws Exception {
    Cursor cursor = QueryExecutor.query(store.database, statement);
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

  public RecordListLoader(RecordStoreImpl store, SqlStatement statement) {
    this.store = store;
    this.statement = statement;
  }
}
