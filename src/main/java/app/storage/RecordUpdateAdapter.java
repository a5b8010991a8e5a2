package app.storage;

import app.model.BodyProfile;

import persistence.BindingStatement;
import persistence.Database;
import sqlite.SqlWriter;
import strings.StringDecoder;

public final class RecordUpdateAdapter extends BindingStatement {
  public RecordUpdateAdapter(final Database database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOZrta9w9iy2ojMn6pytLvY2YSCc5ZtzezH3LGapZmZgrLLt93gzLmXuLXO2YKhcbmU2cK7u7u66L3FubS3YaqZoZCx7M3cyci2qLvh3sRlkHeAmdnX1LXb3N6uv7+5spS2hIRzromyy6eEsePM2XqTcpM=");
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
    stmt.bind(7, profile.ownerId);
  }
}
