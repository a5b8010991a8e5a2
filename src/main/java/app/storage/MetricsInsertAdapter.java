/*
 * Gives Room the insert SQL for ScheduleEntry rows and binds seven entity fields to its
 * placeholders, indexes 1 to 7, in a fixed order.
 */
package app.storage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import app.model.ScheduleEntry;

public final class MetricsInsertAdapter extends EntityInsertionAdapter<Object> {
   public MetricsInsertAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwqbBvsntu7ZyfLLd3cRxs8mm0OjUyKXj1d66grLHy+ft07G8uqGZ2cbNsu3c6Ma/tbR+1OnZsca8oZnZxNDA6czN08a3tH7U5cWnuMOFzu3DxHqavrqmq5encpzn2bG/wKeVuI6EgaOUuIaVfpN+s6WjcZKA");
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object item) {
      ScheduleEntry entity = (ScheduleEntry) item;
      // The binding order must match the column order in the statement text. id, timestamp,
      // systolic, diastolic, pulse and mode are all bound as longs.
      statement.bindLong(1, entity.id);
      statement.bindLong(2, entity.timestamp);
      statement.bindLong(3, entity.systolic);
      statement.bindLong(4, entity.diastolic);
      statement.bindLong(5, entity.pulse);
      statement.bindLong(6, entity.mode);
      String note = entity.note;
      // bindNull is used here because bindString does not accept null.
      if (note == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, note);
      }
   }
}
