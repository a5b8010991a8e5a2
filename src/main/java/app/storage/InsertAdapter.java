package app.storage;

import app.model.BsRecord;

import strings.StringDecoder;
import persistence.Database;
import persistence.InsertStatement;
import sqlite.SqlWriter;

public final class InsertAdapter extends InsertStatement {

    public InsertAdapter(final Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("wrC3lsy8mamocpWUw8u4ZZyllbyZwqa96dfdrcu5tcS42tims3dpzeLGxH3a29rQu6i1vunexHGzyqLj3rfSuu6x3bqCssa31+jWqafArtLZjsS06dbdw8q7w8C93cRuc62Cuc6nt3Gi1u7Gwru6erOlhHV8g4CZuI6jfbmR");
    }

    @Override
    public final void bind(final SqlWriter stmt, final Object o) {
        final BsRecord entity = (BsRecord) o;
        stmt.bindLong(1, entity.id);
        stmt.bindDouble(entity.score, 2);
        stmt.bindLong(3, entity.kind);
        stmt.bindLong(4, entity.created);
        stmt.bindLong(5, entity.updated);
    }
}
