package app.storage;

import strings.StringDecoder;

import db.BindingStatement;
import db.Database;
import app.model.DetailItem;
import sqlite.SqlWriter;

public final class RecordDeleteAdapter extends BindingStatement {
    public RecordDeleteAdapter(final Database database) {
        super(database);
    }

    @Override
    public final String sql() {
        return strings.StringDecoder.decode("");
    }

    @Override
    public final void bind(final SqlWriter statement, final Object o) {
        statement.bind(1, ((DetailItem)o).id);
    }
}
