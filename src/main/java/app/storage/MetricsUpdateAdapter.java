package app.storage;

import strings.StringDecoder;
import db.BindingStatement;
import db.Database;
import app.model.ScheduleEntry;
import sql.SqlWriter;

public final class MetricsUpdateAdapter extends BindingStatement {
   public MetricsUpdateAdapter(Database database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOZsbHa1sWxmru+rnayvbbUmaFlkoOh397F08PevOLHu7J0j5S4kKXG0LTh6M7NtNqItnqVfrS23drXucLDqtDZgqFxuZTZysu+x7fUmaFlkoOhz+XR07XO4em/tnKRcrOlxLG0uabZvcPYstqItnqVcquaucupZbPApc2Zn4SQ");
   }

   @Override
   public void bind(SqlWriter statement, Object item) {
      ScheduleEntry entity = (ScheduleEntry) item;
      statement.bindLong(1, entity.created);
      statement.bindLong(2, entity.timestamp);
      statement.bindLong(3, entity.day);
      statement.bindLong(4, entity.hour);
      statement.bindLong(5, entity.minute);
      statement.bindLong(6, entity.position);
      String note = entity.note;
      if (note == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, note);
      }
      // Key of the row to update
      statement.bindLong(8, entity.created);
   }
}
