package app.storage;

import app.model.BodyProfile;

import persistence.Database;
import persistence.InsertStatement;
import sqlite.SqlWriter;
import strings.StringDecoder;

public final class RecordInsertAdapter extends InsertStatement {
  public RecordInsertAdapter(final Database database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decode("wrC3lsy8mamocqaXxMWliJh3irvNsYSxvNXinrfGtbKUocSut7dtzezH3LGmyPC/v7m8xrja2Kazg6HV3svLue6s2s63soCy5t7HtMW7ldbmx8R92t3pvrfGuabd5smlfHeXrsW3qaSakOfPwr69uJy4kGWDgG2spaGQkKanpZl/");
  }

  @Override
  public final void bind(final SqlWriter stmt, final Object entity) {
    final BodyProfile profile = (BodyProfile) entity;
    stmt.bind(1, profile.ownerId);
    stmt.bind(2, profile.kind);
    stmt.bind(3, profile.weight);
    stmt.bind(4, profile.height);
    stmt.bind(5, profile.measuredAt);
    stmt.bind(6, profile.offset);
  }
}
