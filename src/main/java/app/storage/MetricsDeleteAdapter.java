package app.storage;

import strings.StringDecoder;
import db.BindingStatement;
import db.Database;
import app.model.ScheduleEntry;
import sql.SqlWriter;

public final class MetricsDeleteAdapter extends BindingStatement {
   public MetricsDeleteAdapter(Database database) {
      super(database);
   }

   @Override
   public String createQuery() {
      return StringDecoder.decode("");
   }

   @Override
   public void bind(SqlWriter statement, Object item) {
      statement.bindLong(1, ((ScheduleEntry) item).created);
   }
}
