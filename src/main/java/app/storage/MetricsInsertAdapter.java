package app.storage;

import strings.StringDecoder;
import db.Database;
import db.InsertStatement;
import app.model.ScheduleEntry;
import sql.SqlWriter;

public final class MetricsInsertAdapter extends InsertStatement {
   public MetricsInsertAdapter(Database database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwqbBvsntu7ZyfLLd3cRxs8mm0OjUyKXj1d66grLHy+ft07G8uqGZ2cbNsu3c6Ma/tbR+1OnZsca8oZnZxNDA6czN08a3tH7U5cWnuMOFzu3DxHqavrqmq5encpzn2bG/wKeVuI6EgaOUuIaVfpN+s6WjcZKA");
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
   }
}
