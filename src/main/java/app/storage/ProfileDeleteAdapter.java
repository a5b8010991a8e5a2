/*
 * Room delete adapter for BodyProfile rows. Each deletion binds only the owner id into the
 * adapter's single-placeholder statement.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BodyProfile;

import strings.StringDecoder;

public final class ProfileDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
  public ProfileDeleteAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decode("");
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final Object entity) {
    // The entity is cast to BodyProfile, so passing any other type throws ClassCastException. Only
    // ownerId decides which row is matched.
    stmt.bindLong(1, ((BodyProfile) entity).ownerId);
  }
}
