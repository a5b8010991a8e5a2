package app.health.dao;

import storage.BindingStatement;
import storage.Database;
import strings.StringDecoder;
import sqlite.SqlWriter;
import model2.HttpRecord;

/**
 * Statement that binds a record by its timestamp.
 */
public final class ItemDeleter extends BindingStatement {

    @Override
    public final void bind(SqlWriter writer, Object obj) {
        final HttpRecord _entity = (HttpRecord) obj;
        writer.bindLong(1, _entity.timestamp);
    }

    public ItemDeleter(Database db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }
}
