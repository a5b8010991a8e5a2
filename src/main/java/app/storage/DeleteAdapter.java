package app.storage;

import app.model.BsRecord;

import strings.StringDecoder;
import persistence.BindingStatement;
import persistence.Database;
import sqlite.SqlWriter;

public final class DeleteAdapter extends BindingStatement {

    public DeleteAdapter(final Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode("");
    }

    @Override
    public final void bind(final SqlWriter stmt, final Object o) {
        stmt.bindLong(1, ((BsRecord) o).id);
    }
}
