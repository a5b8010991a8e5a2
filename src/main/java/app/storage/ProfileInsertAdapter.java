/*
 * Room insert adapter for BodyProfile rows. It supplies the statement text and binds six fields of
 * each profile into its placeholders.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.BodyProfile;

import strings.StringDecoder;

public final class ProfileInsertAdapter extends EntityInsertionAdapter<Object> {
  public ProfileInsertAdapter(final RoomDatabase database) {
    super(database);
  }

  @Override
  public final String createQuery() {
    return StringDecoder.decode("wrC3lsy8mamocqaXxMWliJh3irvNsYSxvNXinrfGtbKUocSut7dtzezH3LGmyPC/v7m8xrja2Kazg6HV3svLue6s2s63soCy5t7HtMW7ldbmx8R92t3pvrfGuabd5smlfHeXrsW3qaSakOfPwr69uJy4kGWDgG2spaGQkKanpZl/");
  }

  @Override
  public final void bind(final SupportSQLiteStatement stmt, final Object entity) {
    // The cast throws ClassCastException for any entity that is not a BodyProfile.
    final BodyProfile profile = (BodyProfile) entity;
    // The six values fill placeholders 1 to 6 in this order, which must match the column order of
    // the insert statement, or values land in the wrong columns.
    stmt.bindLong(1, profile.ownerId);
    stmt.bindLong(2, profile.kind);
    stmt.bindLong(3, profile.weight);
    stmt.bindLong(4, profile.height);
    stmt.bindLong(5, profile.measuredAt);
    stmt.bindLong(6, profile.offset);
  }
}
