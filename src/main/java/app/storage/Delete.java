package app.storage;

import app.model.ProfileRecord;
import persistence.BindingStatement;
import persistence.Database;
import sql.SqlWriter;
import strings.StringDecoder;

public final class Delete extends BindingStatement {
    public Delete(Database database) {
        super(database);
    }

    @Override
    public String createSql() {
        return StringDecoder.decode("");
    }

    @Override
    public void bind(SqlWriter stmt, Object record) {
        ProfileRecord p = (ProfileRecord) record;
        stmt.bindLong(1, p.id);
    }
}
