package app.health.dao;

import storage.BindingStatement;
import storage.Database;
import strings.StringDecoder;
import sqlite.SqlWriter;
import records.PageRecord;

/**
 * Statement that binds a page record by its row id.
 */
public final class PageDeleter extends BindingStatement {

    @Override
    public final void bind(SqlWriter writer, Object obj) {
        final PageRecord _entity = (PageRecord) obj;
        writer.bindLong(1, _entity.rowId);
    }

    public PageDeleter(Database db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }
}
