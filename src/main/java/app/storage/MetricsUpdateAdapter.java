/*
 * Gives Room the update SQL for ScheduleEntry rows. It binds the seven stored fields, then binds
 * the id again to pick the row.
 */
package app.storage;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import strings.StringDecoder;
import app.model.ScheduleEntry;

public final class MetricsUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
   public MetricsUpdateAdapter(RoomDatabase database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOZsbHa1sWxmru+rnayvbbUmaFlkoOh397F08PevOLHu7J0j5S4kKXG0LTh6M7NtNqItnqVfrS23drXucLDqtDZgqFxuZTZysu+x7fUmaFlkoOhz+XR07XO4em/tnKRcrOlxLG0uabZvcPYstqItnqVcquaucupZbPApc2Zn4SQ");
   }

   @Override
   public void bind(SupportSQLiteStatement statement, Object item) {
      ScheduleEntry entity = (ScheduleEntry) item;
      // Indexes 1 to 7 follow the same order as MetricsInsertAdapter.bind, so the two statements'
      // column lists must stay aligned.
      statement.bindLong(1, entity.id);
      statement.bindLong(2, entity.timestamp);
      statement.bindLong(3, entity.systolic);
      statement.bindLong(4, entity.diastolic);
      statement.bindLong(5, entity.pulse);
      statement.bindLong(6, entity.mode);
      String note = entity.note;
      // A null note is written as SQL NULL, which clears any earlier note on that row.
      if (note == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, note);
      }
      // Key of the row to update
      statement.bindLong(8, entity.id);
   }
}
