/*
 * Binds a BodyProfile's fields to the placeholders of the SQL returned by createQuery, for use
 * through Room's EntityDeletionOrUpdateAdapter. RecordStoreImpl builds one in its constructor.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BodyProfile;

import strings.StringDecoder;

public final class RecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public RecordUpdateAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOZrta9w9iy2ojMn6pytLvY2YSCc5ZtzezH3LGapZmZgrLLt93gzLmXuLXO2YKhcbmU2cK7u7u66L3FubS3YaqZoZCx7M3cyci2qLvh3sRlkHeAmdnX1LXb3N6uv7+5spS2hIRzromyy6eEsePM2XqTcpM=");
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final Object entity) {
    // Any entity that is not a BodyProfile fails here with a ClassCastException.
    final BodyProfile profile = (BodyProfile) entity;
    // Fields fill placeholders 1 to 6 in constructor order, and ownerId is bound again to
    // placeholder 7. The int fields are widened to long.
    stmt.bindLong(1, profile.ownerId);
    stmt.bindLong(2, profile.kind);
    stmt.bindLong(3, profile.weight);
    stmt.bindLong(4, profile.height);
    stmt.bindLong(5, profile.measuredAt);
    stmt.bindLong(6, profile.offset);
    stmt.bindLong(7, profile.ownerId);
  }
}
