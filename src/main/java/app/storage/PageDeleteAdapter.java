package app.storage;

import app.model.Label;
import db.Database;
import db.DeletionOrUpdateAdapter;
import sqlite.SqlWriter;
import strings.StringDecoder;

public final class PageDeleteAdapter extends DeletionOrUpdateAdapter<Label> {
    public PageDeleteAdapter(final Database database) {
        super(database);
    }

    @Override
    public final String createQuery() {
        return StringDecoder.decode(
            "");
    }

    @Override
    public final void bind(final SqlWriter statement, final Label entity) {
        statement.bindLong(1, entity.id);
    }
}
