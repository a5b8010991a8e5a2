package app.health.dao;

import storage.Database;
import storage.InsertStatement;
import strings.StringDecoder;
import sqlite.SqlWriter;
import records.NoteRecord;

/**
 * Inserts note records.
 */
public final class EntryInserter extends InsertStatement {

    @Override
    public final void bind(SqlWriter writer, Object obj) {
        final NoteRecord _entity = (NoteRecord) obj;
        writer.bindLong(1, _entity.id);
        if (_entity.text == null) {
            writer.bindNull(2);
        } else {
            writer.bindString(2, _entity.text);
        }
    }

    public EntryInserter(Database db) {
        super(db);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode(
                ""
        );
    }
}
