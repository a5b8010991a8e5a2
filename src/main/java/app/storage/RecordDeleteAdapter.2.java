package app.storage;

import app.model.BodyProfile;

import persistence.BindingStatement;
import persistence.Database;
import sqlite.SqlWriter;
import strings.StringDecoder;

public final class RecordDeleteAdapter extends BindingStatement {
  public RecordDeleteAdapter(final Database database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decode("");
  }

  @Override
  public final void bind(final SqlWriter stmt, final Object entity) {
    stmt.bind(1, ((BodyProfile) entity).ownerId);
  }
}
