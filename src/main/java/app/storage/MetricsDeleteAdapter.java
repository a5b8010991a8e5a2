/*
 * Gives Room the SQL for deleting a ScheduleEntry and binds the row's id as its only argument.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import app.model.ScheduleEntry;

public final class MetricsDeleteAdapter extends EntityDeletionOrUpdateAdapter<Object> {
   public MetricsDeleteAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return StringDecoder.decode("");
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object item) {
      // The cast throws ClassCastException if the item is not a ScheduleEntry.
      statement.bindLong(1, ((ScheduleEntry) item).id);
   }
}
