package app.storage;

import app.model.BsRecord;

import strings.StringDecoder;
import persistence.BindingStatement;
import persistence.Database;
import sqlite.SqlWriter;

public final class UpdateAdapter extends BindingStatement {

    public UpdateAdapter(final Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("zrKoks6tmamocpWUw8u4ZbOZrdzoxrfG4cnrnrfGtbKUzKmZc7eq0dmCoXG5lNnNt8i5qNXl2aqzd36NuI7ExNve3q/Eu8ib2NmEgnOWbc3rx8fA7MzNw8O3tHKxmaNxs7qw293L2Lrp1sK+tnKRcrOZu42YqYaN2cvIsZqlmZk=");
    }

    @Override
    public final void bind(final SqlWriter stmt, final Object o) {
        final BsRecord entity = (BsRecord) o;
        stmt.bindLong(1, entity.id);
        stmt.bindDouble(entity.score, 2);
        stmt.bindLong(3, entity.kind);
        stmt.bindLong(4, entity.created);
        stmt.bindLong(5, entity.updated);
        stmt.bindLong(6, entity.id);
    }
}
