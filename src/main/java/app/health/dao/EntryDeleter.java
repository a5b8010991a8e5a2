package app.health.dao;

import storage.BindingStatement;
import storage.Database;
import strings.StringDecoder;
import sqlite.SqlWriter;
import records.NoteRecord;

/**
 * Statement that binds a note record by its id.
 */
public final class EntryDeleter extends BindingStatement {

    @Override
    public final void bind(SqlWriter writer, Object obj) {
        final NoteRecord _entity = (NoteRecord) obj;
        writer.bindLong(1, _entity.id);
    }

    public EntryDeleter(Database db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }
}
